/*
 * Pairs a presenter with one request taking userId and pwd and a view whose LoginSuccess callback
 * receives a LoginModel, the same bean that LoginContract's view receives.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.LoginModel;

public interface PasswordVerificationContract {
    interface PasswordVerificationPresenter extends BasePresenter {
        void postLogin(String userId,String pwd);


    }
    interface PasswordVerificationView<E extends BasePresenter> extends BaseView<E> {
        void LoginSuccess(LoginModel bean);


    }


}
