/*
 * Presenter for a two-step code login. postCode requests a login code for a phone number through
 * jsygetnewloginCode, and jsyyanzhengcodelogin then submits the phone together with the entered
 * code. Each method forwards a non-null result to its own view callback. On failure both run the
 * base error handling and hide progress, and only postCode also calls postCodeError.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.LoginVerificationCodeLoginContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class LoginVerificationCodeLoginPresenter implements LoginVerificationCodeLoginContract.LoginVerificationCodeLoginPresenter {

    private LoginVerificationCodeLoginContract.LoginVerificationCodeLoginView mView;
    private MainService mainService;

    public LoginVerificationCodeLoginPresenter(LoginVerificationCodeLoginContract.LoginVerificationCodeLoginView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void postCode(String phone) {
        // The BaseBean is handed on unchanged; this presenter does not inspect it.
        mainService.jsygetnewloginCode(phone, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.postCodeSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                // postCodeError runs after the base handling and before hideProgress, so the view
                // hears of the failure while progress is still showing.
                mView.postCodeError();
                mView.hideProgress();
            }
        });
    }

    /**
     * 验证码登录
     *
     * @param phone
     * @param code
     */
    @Override
    public void jsyyanzhengcodelogin(String phone, String code) {
        mainService.jsyyanzhengcodelogin(phone, code, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel bean) {
                // A successful code login is reported through jsyyanzhengcodeloginSuccess, not
                // through a LoginSuccess callback.
                if (bean != null) {
                    mView.jsyyanzhengcodeloginSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }
}
