/*
 * Declares a presenter with one request taking userId, qrcode and defctbody strings, and a view
 * whose only callback receives a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface SaoMiaoContract {
    interface SaoMiaoPresenter extends BasePresenter {
        void postupdateStatusByid(String userId,String qrcode,String defctbody);
    }

    interface SaoMiaoView<E extends BasePresenter> extends BaseView<E> {

        void updateStatusByidSuccess(BaseBean baseBean);

    }
}
