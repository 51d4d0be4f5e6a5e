/*
 * Presenter that combines the openid check, the one-key token login and the two-step phone code
 * login on one screen. Every request goes through MainService with a listener bound to the view,
 * and a non-null result goes to the matching success callback. The openid and token routes share
 * LoginSuccess, a fixed success toast and postcheckOpenidError. The code login reports through
 * jsyyanzhengcodeloginSuccess and only hides progress on failure, while a failed code request also
 * calls postCodeError.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.LoginVerificationCodeContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class LoginVerificationCodePresenter implements LoginVerificationCodeContract.LoginVerificationCodePresenter {

    /**
     * One view handles all four routes, so it must implement every success and error callback used
     * below.
     */
    private LoginVerificationCodeContract.LoginVerificationCodeView mView;
    private MainService mainService;

    public LoginVerificationCodePresenter(LoginVerificationCodeContract.LoginVerificationCodeView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void postcheckOpenid(String openid) {
        mainService.postcheckOpenid(openid, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel bean) {
                if (bean != null) {
                    mView.LoginSuccess(bean);
                }
                // The toast is shown whether or not bean was null; when there was a model, it
                // comes after LoginSuccess.
                mView.showToast("登录成功");
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                mView.postcheckOpenidError();
                mView.hideProgress();
            }
        });
    }

    /**
     * 一键登录 注册
     *
     * @param token
     */
    @Override
    public void jsyonekeylogin(String token) {
        // The success and failure handling match postcheckOpenid; only the service method and its
        // argument differ.
        mainService.jsyonekeyzhuce(token, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel bean) {
                if (bean != null) {
                    mView.LoginSuccess(bean);
                }
                mView.showToast("登录成功");
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                mView.postcheckOpenidError();
                mView.hideProgress();
            }
        });
    }


    @Override
    public void postCode(String phone) {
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
                // The view hears of the failure before progress is hidden.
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
                if (bean != null) {
                    // Only a non-null model reaches the view; on success this presenter does not
                    // touch progress.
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
