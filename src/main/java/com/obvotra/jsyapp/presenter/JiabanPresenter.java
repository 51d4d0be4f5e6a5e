/*
 * Submits a JiabansqBody and fetches the applicant's SqrJiabanListModel, each through the one
 * MainService built from the view. Both calls report back through a ComResultListener that
 * forwards only non-null models to the view. Either failure ends with the view hiding its
 * progress. The two requests share only mView and mainService, so they may be called in any order.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiabansqBody;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiabanContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiabanPresenter implements JiabanContract.JiabanPresenter{
    private JiabanContract.JiabanView mView;

    private MainService mainService;
    public JiabanPresenter(JiabanContract.JiabanView view){
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void userdojiaban(JiabansqBody body) {
        // The listener is built with mView, the same view MainService holds. A null BaseBean is
        // dropped without calling JiabanSuccess.
        mainService.userdojiaban(body, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null){
                    mView.JiabanSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // Base handling, which shows msg, runs before the view hides progress.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void postSqrListJiaban(String userId) {
        // Only the userId is sent. A null SqrJiabanListModel is ignored, so
        // postSqrListJiabanSuccess is not called.
        mainService.postSqrListJiaban(userId, new ComResultListener<SqrJiabanListModel>(mView) {
            @Override
            public void success(SqrJiabanListModel model) {
                if (model != null){
                    mView.postSqrListJiabanSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // Same error path as userdojiaban: base handling, which shows msg, then hide
                // progress.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
