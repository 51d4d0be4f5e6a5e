/*
 * Loads a detail record by id like the non-Xx variant, with the same model and view method. The
 * difference is that it calls xxPostBaoxiuDetails on MainServiceQy. A non-null model reaches
 * BaoxiuDetailsSuccess, and an error goes through the base handling, then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.DaiFenPeiInfoXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class DaiFenPeiInfoXxPresenter implements DaiFenPeiInfoXxContract.DaiFenPeiInfoXxPresenter{

    private DaiFenPeiInfoXxContract.DaiFenPeiInfoXxView mView;
    private MainServiceQy mainService;


    public DaiFenPeiInfoXxPresenter(DaiFenPeiInfoXxContract.DaiFenPeiInfoXxView mView) {
        this.mView = mView;
        mainService = new MainServiceQy(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void PostBaoxiuDetails(String id) {
        // The contract method name stays PostBaoxiuDetails, but the request goes to the xx service
        // method.
        mainService.xxPostBaoxiuDetails(id, new ComResultListener<BaoXiuInfoModel>(mView) {
            @Override
            public void success(BaoXiuInfoModel baoXiuInfoModel) {
                // Null results are dropped silently, with no success or progress callback.
                if (baoXiuInfoModel != null) {
                    mView.BaoxiuDetailsSuccess(baoXiuInfoModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // super.error displays the server message. After it, progress is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
