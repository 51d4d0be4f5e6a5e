/*
 * Presenter for the login screen with three routes: username and password, an openid check, and a
 * token-based one-key login. Each route sends its request through MainService and gives a non-null
 * LoginModel to the view's LoginSuccess. The openid and token routes also show a fixed success
 * toast and, on failure, call postcheckOpenidError before hiding progress. The password route only
 * hides progress on failure.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.LoginContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class LoginPresenter implements LoginContract.LoginPresenter {

    /**
     * Receives the outcomes of all three routes; the same view is shared with MainService and with
     * each listener.
     */
    private LoginContract.LoginView mView;
    private MainService mainService;

    public LoginPresenter(LoginContract.LoginView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void postLogin(String username, String pwd) {
        mainService.postLogin(username, pwd, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel bean) {
                if (bean != null) {
                    mView.LoginSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // Unlike the other two routes, a failed password login gets no view error
                // callback, only the server message toasted by super.error.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void postcheckOpenid(String openid) {
        // On failure super.error toasts the server message, then postcheckOpenidError runs before
        // hideProgress.
        mainService.postcheckOpenid(openid, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel bean) {
                // The success toast below runs even when bean is null, so the user can see it
                // without LoginSuccess having been called.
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

    /**
     * 一键登录 注册
     *
     * @param token
     */
    @Override
    public void jsyonekeylogin(String token) {
        // The token goes to jsyonekeyzhuce. Its failures reuse postcheckOpenidError, so from the
        // callback alone the view cannot tell a failed one-key login from a failed openid check.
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


}
