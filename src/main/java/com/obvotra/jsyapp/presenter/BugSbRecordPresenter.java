package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BugSbRecordBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.BugSbRecordContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BugSbRecordPresenter implements BugSbRecordContract.BugSbRecordPresenter {
    private BugSbRecordContract.BugSbRecordView mView;
    private MainService mainService;

    public BugSbRecordPresenter(BugSbRecordContract.BugSbRecordView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void addBugRecord(String token, String chanpinid) {

        // Lists the user's reported bugs one page at a time; chanpinid carries the page number. The
        // result reaches addBugRecordSuccess, with that page, only when it is non-null.
        mainService.addBugRecord(token, chanpinid, new ComResultListener<BugSbRecordBean>(mView) {
            @Override
            public void success(BugSbRecordBean data) {
                if (data != null) {
                    mView.addBugRecordSuccess(data, chanpinid);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                // Base listener handling, which shows the message, runs before progress is hidden.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });

    }
}
