/*
 * Loads one detail record by id through the PostBaoxiuDetails call of a MainServiceQy and shows it
 * in the view. A non-null model goes to BaoxiuDetailsSuccess, and errors end with hideProgress.
 * The view is shared with the service and the anonymous listener.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.DaiFenPeiInfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class DaiFenPeiInfoPresenter implements DaiFenPeiInfoContract.DaiFenPeiInfoPresenter{

    private DaiFenPeiInfoContract.DaiFenPeiInfoView mView;
    private MainServiceQy mainService;


    public DaiFenPeiInfoPresenter(DaiFenPeiInfoContract.DaiFenPeiInfoView mView) {
        this.mView = mView;
        mainService = new MainServiceQy(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void PostBaoxiuDetails(String id) {
        // The id goes to the service unchanged. Null or empty values are not filtered here.
        mainService.PostBaoxiuDetails(id, new ComResultListener<BaoXiuInfoModel>(mView) {
            @Override
            public void success(BaoXiuInfoModel baoXiuInfoModel) {
                // A null model triggers no view callback, not even hideProgress.
                if (baoXiuInfoModel != null) {
                    mView.BaoxiuDetailsSuccess(baoXiuInfoModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // The base handler first, showing the message, then the view hides progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
