/*
 * Sends a username and password to MainService's login call and forwards the returned login model
 * to the view's LoginSuccess. The service instance is created with the view once and kept for the
 * presenter's life. Because start is empty, the login runs only when the view calls postLogin.
 * Errors go through the base listener, then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.PasswordVerificationContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PasswordVerificationPresenter implements PasswordVerificationContract.PasswordVerificationPresenter {

    private PasswordVerificationContract.PasswordVerificationView mView;
    private MainService mainService;

    public PasswordVerificationPresenter(PasswordVerificationContract.PasswordVerificationView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void postLogin(String username, String password) {
        mainService.postLogin(username, password, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel baseBean) {
                // A null login model gives the view neither a success call nor a hidden progress
                // indicator from this code.
                if (baseBean != null) {
                    mView.LoginSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // Base handling first, showing the error text to the user, then progress is
                // hidden.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });

    }

}
