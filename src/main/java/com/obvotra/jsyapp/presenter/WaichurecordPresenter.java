/*
 * Sends a search bounded by a start time, an end time and a user id through a MainService built on
 * the same view, and hands the WaichurecordModel reply back to that view. The listener also
 * receives mView, so the service, the listener base class and the callbacks below all share the
 * one view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WaichurecordModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WaichurecordContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WaichurecordPresenter implements WaichurecordContract.WaichurecordPresenter{

    private MainService mainService;
    private WaichurecordContract.WaichurecordView mView;

    /**
     * The same view goes to MainService and to each listener. Callbacks call mView directly, so it
     * has to be non-null by the time a reply arrives.
     */
    public WaichurecordPresenter(WaichurecordContract.WaichurecordView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void postSearchWaichuRecordBysj(String starttime, String endtime, String userid) {
        mainService.PostSearchWaichuRecordBysj( starttime,  endtime,  userid,new ComResultListener<WaichurecordModel>(mView) {
            @Override
            public void success(WaichurecordModel waichurecordModel) {
                // A null model makes no view call, so the view only ever receives non-null
                // results.
                if (waichurecordModel != null)
                mView.postSearchWaichuRecordBysjSuccess(waichurecordModel);
            }


            @Override
            public void error(int errorCode, String msg) {
                // Base-class handling runs first and shows the message. Then this view hides its
                // progress.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
