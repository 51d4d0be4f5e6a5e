/*
 * Requests a KucunyujingModel list for orgid and ind and passes a non-null result to
 * getYJListSuccess. On failure the listener's base error handling runs and then progress is
 * hidden. The presenter keeps no state besides the view and its MainService.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.KucunyujingModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.KucunyujingContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class KucunyujingPresenter implements KucunyujingContract.KucunyujingPresenter {

    private KucunyujingContract.KucunyujingView mView;
    private MainService mainService;

    public KucunyujingPresenter(KucunyujingContract.KucunyujingView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getYJList(String orgid, String ind) {

        // ind is forwarded as a String without parsing, so the caller decides its format.
        mainService.getYJList(orgid, ind, new ComResultListener<KucunyujingModel>(mView) {
            @Override
            public void success(KucunyujingModel kucunyujingModel) {
                if (kucunyujingModel != null) {
                    mView.getYJListSuccess(kucunyujingModel);
                }
            }

            @Override
            public void error(int status, String msg) {
                // super.error toasts msg before progress is hidden.
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }
}
