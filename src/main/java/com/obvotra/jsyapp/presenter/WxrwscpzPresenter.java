/*
 * Gets a token and adds a proof record made of a data code, image URL and remark, both through
 * MainService. Each call has its own listener bound to the view; non-null results go to
 * getTokenSuccess or addProofSuccess, and failures hide progress after base handling.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxrwscpzContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxrwscpzPresenter implements WxrwscpzContract.WxrwscpzPresenter {

    private WxrwscpzContract.WxrwscpzView mView;

    private MainService mainService;

    public WxrwscpzPresenter(WxrwscpzContract.WxrwscpzView  mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void getToken() {
        // The token result is forwarded untouched and nothing from it is kept for addProof, so the
        // view must pass in whatever addProof needs.
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel model) {
                if (model != null) {
                    mView.getTokenSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void addProof(String dataCode, String imgurl, String logremark) {
        // The image URL and remark travel as plain strings; the presenter does not upload or check
        // the image.
        mainService.addProof(dataCode, imgurl, logremark, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                // A null reply produces no addProofSuccess call.
                if (model != null) {
                    mView.addProofSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                // Same error order as getToken: base handling, which toasts, then hide progress.
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
