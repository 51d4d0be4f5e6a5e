/*
 * Requests a bug list filtered by type and value through MainService and passes a non-null
 * BugxfjdPersonBean to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BugxfjdPersonBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.BugXfjdlistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BugXfjdlistPresenter implements BugXfjdlistContract.BugXfjdlistPresenter {
    private BugXfjdlistContract.BugXfjdlistView mView;
    private MainService mainService;

    public BugXfjdlistPresenter(BugXfjdlistContract.BugXfjdlistView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void yanfabug_getpcbuglist(String token, String type, String value) {
        // token, type and value go to the service unchanged and in this order. There is no paging
        // parameter, so each call asks for the list as a whole.
        mainService.yanfabug_getpcbuglist(token, type, value, new ComResultListener<BugxfjdPersonBean>(mView) {
            @Override
            public void success(BugxfjdPersonBean bugxfjdPersonBean) {
                if (null != bugxfjdPersonBean) {
                    mView.yanfabug_getpcbuglistSuccess(bugxfjdPersonBean);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                // Errors run the base listener first, which shows msg, then hide progress. A null
                // success body gives no callback.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
