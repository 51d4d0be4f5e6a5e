/*
 * Presenter for an application form: getJoinTime fetches a RuzhiDateModel for an id, and
 * addLeaveJob submits the form's six string fields. Both calls go through MainService with a
 * listener bound to the view. Each forwards a non-null result to its matching success callback,
 * and on failure runs the base error handling and then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RuzhiDateModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.LizhisqContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class LizhisqPresenter implements LizhisqContract.LizhisqPresenter {

    private LizhisqContract.LizhisqView mView;
    private MainService mainService;

    public LizhisqPresenter(LizhisqContract.LizhisqView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void getJoinTime(String id) {
        // This presenter keeps no result between calls, so the join-time result reaches
        // addLeaveJob only if the view passes it back in.
        mainService.getJoinTime(id, new ComResultListener<RuzhiDateModel>(mView) {
            @Override
            public void success(RuzhiDateModel bean) {
                if (bean != null) {
                    mView.getJoinTimeSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void addLeaveJob(String userId, String start, String end, String length, String reason, String dutyPhone) {
        // The arguments pass straight through in the order the service takes them; length arrives
        // as a string and is not computed here from start and end.
        mainService.addLeaveJob(userId, start, end, length, reason, dutyPhone, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.addLeaveJobSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // Base handling first, toasting the error text, then hide progress.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }


}
