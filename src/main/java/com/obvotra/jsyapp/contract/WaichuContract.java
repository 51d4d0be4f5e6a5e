/*
 * Declares a presenter with one request taking completionInstruction, comeTime, appointmentTime
 * and desc strings, and a view whose only callback receives a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface WaichuContract {
    interface WaichuPresenter extends BasePresenter {
        void PostWaichutj(String completionInstruction,String comeTime,String appointmentTime,String desc);
    }

    interface WaichuView<E extends BasePresenter> extends BaseView<E> {

        void postWaichutjSuccess(BaseBean baseBean);

    }
}
