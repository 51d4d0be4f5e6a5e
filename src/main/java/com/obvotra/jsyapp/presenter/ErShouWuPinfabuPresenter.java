/*
 * Publishes a second-hand listing and, separately, requests a token, routing each reply to the
 * view through its own listener. Both requests use the MainService created in the constructor. A
 * non-null reply goes to the matching success callback, and an error runs the base listener's
 * handling before hiding progress. Nothing in this class ties the token request to the publish
 * request, so the view decides when each is made.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostErShouWuPinfabuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ErShouWuPinfabuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Presenter for publishing a second-hand item. It sends the listing and fetches a token.
 */
public class ErShouWuPinfabuPresenter implements ErShouWuPinfabuContract.ErShouWuPinfabuPresenter {
    private ErShouWuPinfabuContract.ErShouWuPinfabuView mView;
    private MainService mainService;

    public ErShouWuPinfabuPresenter(ErShouWuPinfabuContract.ErShouWuPinfabuView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void releaseSecondGoods(PostErShouWuPinfabuModel model) {
        mainService.releaseSecondGoods(model, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                // The inner parameter shadows the outer model being posted, so this checks the
                // server's BaseBean reply, not the request body.
                if (model != null) {
                    mView.releaseSecondGoodsSuccess(model);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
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
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
