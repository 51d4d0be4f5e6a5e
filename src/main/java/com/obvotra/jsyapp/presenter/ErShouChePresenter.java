/*
 * Requests one organization's list filtered by audite_type and passes a non-null result to
 * getErShouChelistSuccess. A null result triggers no view call. Errors go through the base
 * listener and then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ErShouCheModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ErShouCheContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ErShouChePresenter implements ErShouCheContract.ErShouChePresenter {

    private ErShouCheContract.ErShouCheView mView;
    private MainService mainService;

    public ErShouChePresenter(ErShouCheContract.ErShouCheView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getorgansecondcar(String organ_id, String audite_type) {
        // audite_type is forwarded as given; this class does not check its value.
        mainService.getorgansecondcar(organ_id, audite_type, new ComResultListener<ErShouCheModel>(mView) {
            @Override
            public void success(ErShouCheModel erShouCheModel) {
                if (erShouCheModel != null) {
                    mView.getErShouChelistSuccess(erShouCheModel);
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
