/*
 * Fetches a QingjiajiluModel list for staffid and staffstate through MainService and passes a
 * non-null result to the view. A failure runs the listener's base error handling and then hides
 * progress. Nothing is kept between calls.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.QingjiajiluModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.LeaveRecordContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class LeaveRecordPresenter implements LeaveRecordContract.LeaveRecordPresenter {

    private LeaveRecordContract.LeaveRecordView mView;
    private MainService mainService;

    public LeaveRecordPresenter(LeaveRecordContract.LeaveRecordView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostLeaveRecord(String staffid, String staffstate) {
        mainService.PostLeaveRecord(staffid, staffstate, new ComResultListener<QingjiajiluModel>(mView) {
            @Override
            public void success(QingjiajiluModel qingjiajiluModel) {
                // The view callback is named LeaveRecordSuccess rather than after the request
                // method. A null model skips it silently.
                if (qingjiajiluModel!=null){
                    mView.LeaveRecordSuccess(qingjiajiluModel);
                }
            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }
}
