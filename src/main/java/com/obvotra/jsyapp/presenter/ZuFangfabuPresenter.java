/*
 * Serves a publish form with four independent MainService calls: data for an area_id, the release
 * request from a PostZuFangfabuModel, SecondHouseDataModel data, and a TokenModel. Each call gets
 * its own ComResultListener bound to the view. A non-null result reaches that call's success
 * callback, and errors run the base handling before hiding progress. Results are neither kept nor
 * chained, so the view must put into its model whatever releaseRentingHouse needs from the other
 * calls.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostZuFangfabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XiaoquModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ZuFangfabuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Presenter for publishing a rental: the house data, the residential areas, the token and the listing.
 */
public class ZuFangfabuPresenter implements ZuFangfabuContract.ZuFangfabuPresenter {
    private ZuFangfabuContract.ZuFangfabuView mView;
    private MainService mainService;

    public ZuFangfabuPresenter(ZuFangfabuContract.ZuFangfabuView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getxiaoqumsg(String area_id) {
        // area_id is passed on unchanged, and each call issues a new request with no caching.
        mainService.getxiaoqumsg(area_id, new ComResultListener<XiaoquModel>(mView) {
            @Override
            public void success(XiaoquModel model) {
                if (model != null) {
                    mView.getxiaoqumsgSuccess(model);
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
    public void releaseRentingHouse(PostZuFangfabuModel model) {
        // Inside success, the parameter model hides the method's model argument and means the
        // BaseBean reply.
        mainService.releaseRentingHouse(model, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null) {
                    mView.releaseRentingHouseSuccess(model);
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
    public void secondHouseData() {
        // This is the same argument-free request that the other publish presenters make.
        mainService.secondHouseData(new ComResultListener<SecondHouseDataModel>(mView) {
            @Override
            public void success(SecondHouseDataModel model) {
                if (model != null) {
                    mView.secondHouseDataSuccess(model);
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
                // Base handling runs first, then progress is hidden.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
