/*
 * Pairs a presenter with one request taking userId and month and a view whose one callback
 * receives a GongziModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.GongziModel;

public interface PayslipContract {
    interface PayslipPresenter extends BasePresenter {
        void getZlkGongZi (String userId, String month );
    }
    interface PayslipView<E extends BasePresenter> extends BaseView<E> {
        void   getZlkGongZiSuccess(GongziModel bean);
    }


}
