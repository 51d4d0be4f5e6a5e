/*
 * Pairs a presenter of three String-argument requests with a view of two callbacks: LoginSuccess
 * carries a LoginModel and postcheckOpenidError carries nothing, so this view has fewer callbacks
 * than the presenter has requests.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.LoginModel;

public interface LoginContract {
    interface LoginPresenter extends BasePresenter {
        void postLogin(String openId,String pwd);

        void postcheckOpenid(String companyName);

        void jsyonekeylogin(String openId);


    }
    interface LoginView<E extends BasePresenter> extends BaseView<E> {

        void LoginSuccess(LoginModel bean);

        void postcheckOpenidError();

    }


}
