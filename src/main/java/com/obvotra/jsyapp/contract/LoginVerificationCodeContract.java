/*
 * Pairs a presenter of four requests with a view of five callbacks. postCode has both a Success
 * and an Error callback, and two callbacks, jsyyanzhengcodeloginSuccess and LoginSuccess, both
 * receive a LoginModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;

public interface LoginVerificationCodeContract {
    interface LoginVerificationCodePresenter extends BasePresenter {
        void postCode(String phone);

        void jsyyanzhengcodelogin(String phone,String userSms);

        void postcheckOpenid(String companyName);

        void jsyonekeylogin(String openId);


    }
    interface LoginVerificationCodeView<E extends BasePresenter> extends BaseView<E> {
        void postCodeSuccess(BaseBean bean);
        void postCodeError();

        void jsyyanzhengcodeloginSuccess(LoginModel bean);

        /**
         * Carries no argument, so the view gets no bean or message along with this signal.
         */
        void postcheckOpenidError();
        void LoginSuccess(LoginModel bean);


    }


}
