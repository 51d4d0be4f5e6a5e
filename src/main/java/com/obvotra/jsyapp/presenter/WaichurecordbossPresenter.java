/*
 * Passes a type, a state and a time range to MainService.PostWaichuRecordPC and returns the
 * WaichurecordbossModel reply to the view. Success reaches the view only for a non-null model. A
 * failure first runs ComResultListener's own handling and then hides the view's progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WaichurecordbossModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WaichurecordbossContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WaichurecordbossPresenter implements WaichurecordbossContract.WaichurecordbossPresenter{

    private MainService mainService;
    private WaichurecordbossContract.WaichurecordbossView mView;

    public WaichurecordbossPresenter(WaichurecordbossContract.WaichurecordbossView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostWaichuRecordPC(String type, String state, String starttime, String endtime) {
        // The four filter strings are forwarded as given, in the order the service method takes
        // them; no null or empty check happens here.
        mainService.PostWaichuRecordPC(type,state,starttime,endtime,new ComResultListener<WaichurecordbossModel>(mView) {
            @Override
            public void success(WaichurecordbossModel waichurecordbossModel) {
                if (waichurecordbossModel != null)
                    mView.PostWaichuRecordPCSuccess(waichurecordbossModel);
            }


            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
