/*
 * Follows the same flow as BaoXiuLiuChengPresenter, but the request goes to
 * MainServiceQy.xxprogressDetails while the view still receives a ProgressDetailsModel. There is
 * one asynchronous call per id; the result is forwarded only when non-null, and progress is hidden
 * on error.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ProgressDetailsModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.BaoXiuLiuChengXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BaoXiuLiuChengXxPresenter implements BaoXiuLiuChengXxContract.BaoXiuLiuChengXxPresenter {
    private BaoXiuLiuChengXxContract.BaoXiuLiuChengXxView mView;
    private MainServiceQy mainService;

    public BaoXiuLiuChengXxPresenter(BaoXiuLiuChengXxContract.BaoXiuLiuChengXxView mView) {
        this.mView = mView;
        mainService = new MainServiceQy(mView);
    }

    @Override
    public void progressDetails(String id) {
        // The interface method keeps the name progressDetails, so this service call is the only
        // difference from the other presenter.
        mainService.xxprogressDetails(id, new ComResultListener<ProgressDetailsModel>(mView) {
            @Override
            public void success(ProgressDetailsModel progressDetailsModel) {
                if (progressDetailsModel != null) {
                    // A null model skips the view entirely.
                    mView.progressDetailsSuccess(progressDetailsModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
