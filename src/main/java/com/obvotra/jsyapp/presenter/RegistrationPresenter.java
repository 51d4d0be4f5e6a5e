/*
 * Drives a phone-based sign-in flow through one MainService: requesting a login code, one-key
 * registration by phone, and login with phone plus code. Registration and code login both deliver
 * a LoginModel to jsyonekeyzhuceSuccess, so the view receives the same callback for both. A failed
 * code request also calls postCodeError before hiding progress, which the other two requests do
 * not. Null models on success are ignored.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RegistrationContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RegistrationPresenter implements RegistrationContract.RegistrationPresenter {

    private RegistrationContract.RegistrationView mView;
    private MainService mainService;

    public RegistrationPresenter(RegistrationContract.RegistrationView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void postCode(String phone) {
        // postCode is backed by jsygetnewloginCode; only the phone is sent.
        mainService.jsygetnewloginCode(phone, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.postCodeSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                // Called before hideProgress, so on a failed code request the view receives both
                // calls, in that order.
                mView.postCodeError();
                mView.hideProgress();

            }
        });

    }

    @Override
    public void jsyonekeyzhuce(String phone) {
        mainService.jsyonekeyzhuce(phone, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel loginModel) {
                if (loginModel != null) {
                    mView.jsyonekeyzhuceSuccess(loginModel);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                mView.hideProgress();

            }
        });

    }

    @Override
    public void jsyyanzhengcodelogin(String phone, String code) {
        mainService.jsyyanzhengcodelogin(phone, code, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel loginModel) {
                if (loginModel != null) {
                    // Code login reuses the registration success callback, so any change to
                    // jsyonekeyzhuceSuccess affects both paths.
                    mView.jsyonekeyzhuceSuccess(loginModel);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                mView.hideProgress();

            }
        });
    }

}
