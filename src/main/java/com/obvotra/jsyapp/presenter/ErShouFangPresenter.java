/*
 * Requests one organization's list filtered by audite_type through MainService and hands a
 * non-null result to getershoufanglistSuccess. A null result leads to no view call. Errors use the
 * base listener handling and then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ErShouFangModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ErShouFangContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ErShouFangPresenter implements ErShouFangContract.ErShouFangPresenter {

    private ErShouFangContract.ErShouFangView mView;
    private MainServiceQy mainServiceQy;
    private MainService mainService;

    public ErShouFangPresenter(ErShouFangContract.ErShouFangView mView) {
        this.mView = mView;
        this.mainServiceQy = new MainServiceQy(mView);
        // The list request goes through this MainService.
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void getershoufanglist(String organ_id, String audite_type) {
        // audite_type is forwarded as given; this class does not check its value.
        mainService.getershoufanglist(organ_id, audite_type, new ComResultListener<ErShouFangModel>(mView) {
            @Override
            public void success(ErShouFangModel erShouFangModel) {
                if (erShouFangModel != null) {
                    mView.getershoufanglistSuccess(erShouFangModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                // The base error handling, which shows the message, runs before the progress is
                // hidden.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
