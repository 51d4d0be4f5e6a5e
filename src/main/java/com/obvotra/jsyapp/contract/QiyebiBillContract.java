/*
 * Pairs a view with a presenter whose getQybBill request takes user_id, pot and num, all as
 * Strings; the view's callback receives a QiyebiBillModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.QiyebiBillModel;

public interface QiyebiBillContract {
    interface QiyebiBillView<E extends BasePresenter> extends BaseView<E> {
        void getQybBillSuccess(QiyebiBillModel baseBean);
    }

    interface QiyebiBillPresenter extends BasePresenter {
        void getQybBill(String user_id,String pot,String num);
    }
}
