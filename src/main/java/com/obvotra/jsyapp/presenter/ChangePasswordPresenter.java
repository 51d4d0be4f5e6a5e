/*
 * Sends two requests through MainService: a password change and the registration of a push token
 * for a device type and id. Each is reported to its own view callback, and on error the base
 * listener runs before progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ChangePasswordContract;
import com.obvotra.jsyapp.netService.ComResultListener;
import com.obvotra.jsyapp.utils.ToastUtils;

public class ChangePasswordPresenter implements ChangePasswordContract.ChangePasswordPresenter {

    private ChangePasswordContract.ChangePasswordView mView;
    private MainService  mainService;

    public ChangePasswordPresenter(ChangePasswordContract.ChangePasswordView mView) {
        this.mView = mView;
        // The service is built from the view and used by both requests.
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void postupdatePasswd(String token, String oldPasswd, String newPasswd) {
        mainService.postUpdatePasswd(token, oldPasswd, newPasswd, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    // Shows the server's message centred, using the base context of the view's
                    // activity, and only then calls updatePasswdSuccess. getTargetActivity must
                    // return an activity at this point, or the call throws before the view is told
                    // of success.
                    ToastUtils.showCenter(mView.getTargetActivity().getBaseContext(), baseBean.getMsg());
                    mView.updatePasswdSuccess();
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostAddTuisongtoken(String token, String deviceType, String id) {
        // Unlike the password change, this success shows no message of its own. It only passes the
        // BaseBean to PostAddTuisongtokenSuccess.
        mainService.PostAddTuisongtoken(token, deviceType, id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.PostAddTuisongtokenSuccess(baseBean);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
