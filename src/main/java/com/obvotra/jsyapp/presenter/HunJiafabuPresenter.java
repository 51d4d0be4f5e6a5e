/*
 * Publishes a HunJia entry and, as a separate request, fetches a token, sending each reply to the
 * view. Both use the MainService built from the view in the constructor. A non-null reply goes to
 * the matching success callback, and an error runs the base listener's handling before hiding
 * progress. The token request is the same huaifuwanggetToken service call the second-hand publish
 * presenter makes.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostHunJiafabuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HunJiafabuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HunJiafabuPresenter implements HunJiafabuContract.HunJiafabuPresenter {
    private HunJiafabuContract.HunJiafabuView mView;
    private MainService mainService;

    public HunJiafabuPresenter(HunJiafabuContract.HunJiafabuView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void releaseHunjia(PostHunJiafabuModel body) {
        mainService.releaseHunjia(body, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                // model here is the server's BaseBean reply, not the PostHunJiafabuModel body that
                // was sent; null is dropped with no callback.
                if (model != null) {
                    mView.releaseHunjiaSuccess(model);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void huaifuwanggetToken() {
        mainService.huaifuwanggetToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel model) {
                if (model != null) {
                    mView.huaifuwanggetTokenSuccess(model);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
