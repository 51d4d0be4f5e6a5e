/*
 * Loads the details of one repair by its id through MainService and passes a non-null result to
 * the view's getRepairInfoSuccess. The same view builds the service and backs each listener, and
 * on failure the base listener handling runs before progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxjdinfoBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxjdinfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxjdinfoPresenter implements WxjdinfoContract.WxjdinfoPresenter {

    private WxjdinfoContract.WxjdinfoView mView;

    private MainService mainService;

    public WxjdinfoPresenter(WxjdinfoContract.WxjdinfoView  mView) {
        this.mView = mView;
        // MainService is bound to this view at construction, and no setter replaces either field,
        // so one presenter serves one view.
        this.mainService = new MainService(mView);
    }

    @Override
    public void getRepairInfo(String repairId) {
        mainService.getRepairInfo(repairId, new ComResultListener<WxjdinfoBean>(mView) {
            @Override
            public void success(WxjdinfoBean model) {
                // Null results are dropped without any view callback.
                if (model != null) {
                    mView.getRepairInfoSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                // Base listener handling runs first and shows the message, then progress is
                // hidden.
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * Nothing is loaded on start; getRepairInfo must be called explicitly.
     */
    @Override
    public void start() {

    }
}
