/*
 * Loads the proof record for one repair id through MainService and gives a non-null result to
 * getProofSuccess. Errors run base listener handling and then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxrwpingzhengBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxrwpzinfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxrwpzinfoPresenter implements WxrwpzinfoContract.WxrwpzinfoPresenter {

    private WxrwpzinfoContract.WxrwpzinfoView mView;

    private MainService mainService;

    public WxrwpzinfoPresenter(WxrwpzinfoContract.WxrwpzinfoView  mView) {
        this.mView = mView;
        // The service is built from the same view that receives the result callbacks.
        this.mainService = new MainService(mView);
    }

    @Override
    public void getProof(String repairId) {
        mainService.getProof(repairId, new ComResultListener<WxrwpingzhengBean>(mView) {
            @Override
            public void success(WxrwpingzhengBean model) {
                // Null results are dropped without a view callback.
                if (model != null) {
                    mView.getProofSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                // Base handling runs first and shows the message; progress is hidden after it.
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * Nothing is loaded on start; getProof must be called explicitly.
     */
    @Override
    public void start() {

    }
}
