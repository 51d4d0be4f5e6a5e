/*
 * Fetches progress details for one id through MainServiceQy.progressDetails and hands a non-null
 * ProgressDetailsModel to the view. The request runs asynchronously; on error the base listener
 * runs, then progress is hidden. Nothing is stored between calls.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ProgressDetailsModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.BaoXiuLiuChengContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BaoXiuLiuChengPresenter implements BaoXiuLiuChengContract.BaoXiuLiuChengPresenter {
    private BaoXiuLiuChengContract.BaoXiuLiuChengView mView;
    private MainServiceQy mainService;

    public BaoXiuLiuChengPresenter(BaoXiuLiuChengContract.BaoXiuLiuChengView mView) {
        this.mView = mView;
        mainService = new MainServiceQy(mView);
    }

    @Override
    public void progressDetails(String id) {
        mainService.progressDetails(id, new ComResultListener<ProgressDetailsModel>(mView) {
            @Override
            public void success(ProgressDetailsModel progressDetailsModel) {
                if (progressDetailsModel != null) {
                    // A null model produces no view call, leaving any loading state as it was.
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
