/*
 * Pairs a presenter of two requests with a view of three callbacks, repeating postCode,
 * jsyyanzhengcodelogin and their callbacks from LoginVerificationCodeContract with the same
 * signatures but without the openid and one-key members.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;

public interface LoginVerificationCodeLoginContract {
    interface LoginVerificationCodeLoginPresenter extends BasePresenter {
        void postCode(String phone);

        void jsyyanzhengcodelogin(String phone,String userSms);



    }
    interface LoginVerificationCodeLoginView<E extends BasePresenter> extends BaseView<E> {
        void postCodeSuccess(BaseBean bean);
        void postCodeError();

        void jsyyanzhengcodeloginSuccess(LoginModel bean);



    }


}
