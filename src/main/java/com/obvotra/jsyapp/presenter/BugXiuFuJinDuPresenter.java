/*
 * Requests the app-reported bug list for a token through MainService and hands a non-null
 * BugXiuFuJinDuBean to yanfabug_getappreportbuglistSuccess. On error the base listener runs, then
 * progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BugXiuFuJinDuBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.BugXiuFuJinDuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BugXiuFuJinDuPresenter implements BugXiuFuJinDuContract.BugXiuFuJinDuPresenter {
    private BugXiuFuJinDuContract.BugXiuFuJinDuView mView;
    private MainService mainService;

    public BugXiuFuJinDuPresenter(BugXiuFuJinDuContract.BugXiuFuJinDuView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void yanfabug_getappreportbuglist(String token) {
        // The token is the only input, so the list returned depends on which token the view
        // passes.
        mainService.yanfabug_getappreportbuglist(token, new ComResultListener<BugXiuFuJinDuBean>(mView) {
            @Override
            public void success(BugXiuFuJinDuBean bugXiuFuJinDuBean) {
                if (bugXiuFuJinDuBean != null) {
                    mView.yanfabug_getappreportbuglistSuccess(bugXiuFuJinDuBean);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                // Base listener handling comes first and shows the server message as a toast, then
                // progress is hidden.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
