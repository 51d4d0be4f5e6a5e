/*
 * Sends openid, password and username to MainService.postbindWeixin. When the returned LoginModel
 * is non-null, it is passed to bindWeixinSuccess. A failure runs the listener's base error
 * handling and then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.LianHeDengLuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class LianHeDengLuPresenter implements LianHeDengLuContract.LianHeDengLuPresenter {

    private LianHeDengLuContract.LianHeDengLuView mView;
    private MainService mainService;

    public LianHeDengLuPresenter(LianHeDengLuContract.LianHeDengLuView view) {
        mView = view;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void postbindWeixin(String openid, String password, String username) {

        // The three strings reach the service unchanged and in this order: openid, password,
        // username.
        mainService.postbindWeixin(openid, password, username, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel loginModel) {
                if (loginModel != null) {
                    mView.bindWeixinSuccess(loginModel);
                }

            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }
}
