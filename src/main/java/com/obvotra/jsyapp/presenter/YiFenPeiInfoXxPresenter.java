/*
 * Fetches one record's details through MainServiceQy and hands a non-null BaoXiuInfoModel to the
 * view's BaoxiuDetailsSuccess. The request is asynchronous and answered through a
 * ComResultListener built around the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.YiFenPeiInfoXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YiFenPeiInfoXxPresenter implements YiFenPeiInfoXxContract.YiFenPeiInfoXxPresenter {
    private YiFenPeiInfoXxContract.YiFenPeiInfoXxView mView;
    private MainServiceQy mainService;

    public YiFenPeiInfoXxPresenter(YiFenPeiInfoXxContract.YiFenPeiInfoXxView view) {
        mView = view;
        mainService = new MainServiceQy(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostBaoxiuDetails(String msg) {
        // The contract method PostBaoxiuDetails forwards to the service method
        // xxPostBaoxiuDetails, passing msg unchanged.
        mainService.xxPostBaoxiuDetails(msg, new ComResultListener<BaoXiuInfoModel>(mView) {
            @Override
            public void success(BaoXiuInfoModel baoXiuInfoModel) {
                // A null model is dropped, and no view call is made for it here.
                if (baoXiuInfoModel != null) {
                    mView.BaoxiuDetailsSuccess(baoXiuInfoModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base handling first, showing the message, then hide progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
