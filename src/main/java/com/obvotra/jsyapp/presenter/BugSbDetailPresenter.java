/*
 * Loads one bug's detail by token and bugguid through MainService and passes a non-null
 * BugSbDetailBean to addBugDetailSuccess. On error the base listener runs, then progress is
 * hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BugSbDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.BugSbDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BugSbDetailPresenter implements BugSbDetailContract.BugSbDetailPresenter {
    private BugSbDetailContract.BugSbDetailView mView;
    private MainService mainService;

    public BugSbDetailPresenter(BugSbDetailContract.BugSbDetailView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void addBugDetail(String token, String bugguid) {

        // The third argument is fixed to an empty string, so callers of this presenter cannot set
        // it.
        mainService.addBugDetail(token, bugguid, "", new ComResultListener<BugSbDetailBean>(mView) {
            @Override
            public void success(BugSbDetailBean data) {
                if (data != null) {
                    mView.addBugDetailSuccess(data);
                }
            }


            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });

    }
}
