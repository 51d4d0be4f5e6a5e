/*
 * Pairs a presenter of three requests with a view of three callbacks. postCode and
 * jsyyanzhengcodelogin share their signatures with LoginVerificationCodeLoginContract, and
 * jsyonekeyzhuceSuccess receives a LoginModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;

public interface RegistrationContract {
    interface RegistrationPresenter extends BasePresenter {
        void postCode(String phone);

        void jsyyanzhengcodelogin(String phone,String userSms);

        void jsyonekeyzhuce(String openId);


    }
    interface RegistrationView<E extends BasePresenter> extends BaseView<E> {
        void postCodeSuccess(BaseBean bean);
        void postCodeError();

        void jsyonekeyzhuceSuccess(LoginModel bean);



    }


}
