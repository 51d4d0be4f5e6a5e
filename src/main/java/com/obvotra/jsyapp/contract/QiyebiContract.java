/*
 * Pairs a view with a presenter in which getYu_e takes user_id, and getQybBill takes user_id, sn
 * and type rather than the pot and num used in QiyebiBillContract. The callbacks receive a
 * QiyebiYuEModel and a QiyebiBillModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.QiyebiBillModel;
import com.obvotra.jsyapp.bean.QiyebiYuEModel;

public interface QiyebiContract {
     interface QiyebiView<E extends BasePresenter> extends BaseView<E> {
          void getQybBillSuccess(QiyebiBillModel baseBean);
          void getYu_eSuccess(QiyebiYuEModel model);
     }

     interface QiyebiPresenter extends BasePresenter {
          void getYu_e(String user_id);
          void getQybBill(String user_id,String sn,String type);
     }
}
