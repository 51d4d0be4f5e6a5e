/*
 * Pairs a view with a presenter whose jsy_HunJialist request takes appuid and a String pot; the
 * view's callback receives a HunJiaModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HunJiaModel;

public interface HunJiaContract {
    interface HunJiaView<E extends BasePresenter> extends BaseView<E> {
        void jsy_HunJialistSuccess(HunJiaModel baseBean);
    }

    interface HunJiaPresenter extends BasePresenter {
        void jsy_HunJialist(String appuid, String pot);
    }
}
