/*
 * Relays the house-listing screen's four requests through MainService to its view. For each
 * request, a non-null result goes to the view's matching success method and a null one is dropped
 * without notice. On failure, the listener's own error handling runs first and then the view's
 * progress is hidden. No state is kept apart from the view and the service, so the calls may be
 * made in any order.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostErShouFangfabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XiaoquModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ErShouFangfabuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Presenter for publishing a second-hand house: the house data, the residential areas, the token and the listing.
 */
public class ErShouFangfabuPresenter implements ErShouFangfabuContract.ErShouFangfabuPresenter {
    private ErShouFangfabuContract.ErShouFangfabuView mView;
    private MainService mainService;

    public ErShouFangfabuPresenter(ErShouFangfabuContract.ErShouFangfabuView mView) {
        this.mView = mView;
        // The service is built with the same view the listeners report to.
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void secondHouseData() {
        mainService.secondHouseData(new ComResultListener<SecondHouseDataModel>(mView) {
            @Override
            public void success(SecondHouseDataModel model) {
                // A null body produces no callback, so the view keeps waiting without a message.
                if (model != null) {
                    mView.secondHouseDataSuccess(model);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                // Hidden after the inherited handling, so a failed request does not leave the
                // progress showing.
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getxiaoqumsg(String area_id) {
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
    public void releaseSecondHouse(PostErShouFangfabuModel model) {
        mainService.releaseSecondHouse(model, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null) {
                    // A successful listing is reported through hfw_fabu_huodongSuccess, the view
                    // method for publish results.
                    mView.hfw_fabu_huodongSuccess(model);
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
                    // The token goes to the view, which decides what to do with it.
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
