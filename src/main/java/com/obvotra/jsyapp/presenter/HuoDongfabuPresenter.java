/*
 * Sends two requests to MainService and reports each result to the view: a publish request built
 * from a PostHuoDongFaBuModel, and a separate token request. The two methods share only the view
 * and the service, and neither waits for the other, so the caller decides the order of fetching
 * the token and publishing.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostHuoDongFaBuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HuoDongfabuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HuoDongfabuPresenter implements HuoDongfabuContract.HuoDongfabuPresenter {
    private HuoDongfabuContract.HuoDongfabuView mView;
    private MainService mainService;

    public HuoDongfabuPresenter(HuoDongfabuContract.HuoDongfabuView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void hfw_fabu_huodong(PostHuoDongFaBuModel body) {
        mainService.hfw_fabu_huodong(body, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                // Only a non-null response reaches hfw_fabu_huodongSuccess; a null one ends the
                // request with no view call.
                if (model != null) {
                    mView.hfw_fabu_huodongSuccess(model);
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
                // The inherited error handling runs first, then progress is hidden, the same as
                // for a failed publish.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
