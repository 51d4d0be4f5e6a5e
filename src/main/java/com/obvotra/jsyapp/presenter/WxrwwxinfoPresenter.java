/*
 * Fetches the service plan for one data code through MainService and forwards a non-null
 * WxrwfanganBean to getServicePlanSuccess; errors run base handling, then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxrwfanganBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxrwwxinfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxrwwxinfoPresenter implements WxrwwxinfoContract.WxrwwxinfoPresenter {

    private WxrwwxinfoContract.WxrwwxinfoView mView;

    private MainService mainService;

    public WxrwwxinfoPresenter(WxrwwxinfoContract.WxrwwxinfoView  mView) {
        this.mView = mView;
        // The service is created from the same view that the listener reports to.
        this.mainService = new MainService(mView);
    }

    @Override
    public void getServicePlan(String dataCode) {
        mainService.getServicePlan(dataCode, new ComResultListener<WxrwfanganBean>(mView) {
            @Override
            public void success(WxrwfanganBean model) {
                // A null plan ends the request with no view callback.
                if (model != null) {
                    mView.getServicePlanSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                // Base handling first, showing the message, then progress is hidden.
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * Nothing is loaded on start; getServicePlan must be called explicitly.
     */
    @Override
    public void start() {

    }
}
