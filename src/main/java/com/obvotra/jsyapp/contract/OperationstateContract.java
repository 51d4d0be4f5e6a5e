/*
 * Pairs a presenter with one request taking a user id and a view whose one callback,
 * getJYStatusSuccess, receives an OperationstateModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.OperationstateModel;

public interface OperationstateContract {
    interface OperationstatePresenter extends BasePresenter {
//获取经营状态
        void getJYStatus(String  userId);




       
    }
    interface OperationstateView<E extends BasePresenter> extends BaseView<E> {
        void getJYStatusSuccess(OperationstateModel bean);



    }


}
