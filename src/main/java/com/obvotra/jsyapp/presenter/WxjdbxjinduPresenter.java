/*
 * Fetches the repair-step record for one data code through MainServiceQy and hands a non-null
 * result to the view. The view given to the constructor backs both the service and every result
 * listener, and a failure ends in a centered toast.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxjdBxjinduBean;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.WxjdbxjinduContract;
import com.obvotra.jsyapp.netService.ComResultListener;
import com.obvotra.jsyapp.utils.ToastUtils;

public class WxjdbxjinduPresenter implements WxjdbxjinduContract.WxjdbxjinduPresenter {

    private WxjdbxjinduContract.WxjdbxjinduView mView;

    private MainServiceQy mainService;

    public WxjdbxjinduPresenter(WxjdbxjinduContract.WxjdbxjinduView  mView) {
        this.mView = mView;
        // The service receives the view itself, so requests made through it report back to the
        // same screen this presenter updates.
        this.mainService = new MainServiceQy(mView);
    }

    @Override
    public void getRepairStep(String dataCode) {
        mainService.getRepairStep(dataCode, new ComResultListener<WxjdBxjinduBean>(mView) {
            @Override
            public void success(WxjdBxjinduBean model) {
                // A null model ends the request with no view callback at all.
                if (model != null) {
                    mView.getRepairStepSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                super.error(error, message);
                // Runs after the base listener's handling and needs getTargetActivity to return a
                // live activity when the error arrives, since its base context is used for the
                // centered toast.
                ToastUtils.showCenter(mView.getTargetActivity().getBaseContext(),message);
            }
        });
    }
    /**
     * Nothing is loaded on start; getRepairStep must be called explicitly.
     */
    @Override
    public void start() {

    }
}
