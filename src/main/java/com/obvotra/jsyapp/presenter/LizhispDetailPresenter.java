/*
 * Presenter for a detail screen that loads a record by id, sends a leader's decision on it, and
 * loads a QianZi image record by staff id. Each method hands its arguments to MainService together
 * with an anonymous ComResultListener bound to the view, and the result comes back through that
 * listener. A non-null result goes to the matching view callback. Every failure runs the base
 * listener's error handling before the view hides its progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LiZhiDetailModel;
import com.obvotra.jsyapp.bean.QianZiModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.LizhispDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class LizhispDetailPresenter implements LizhispDetailContract.LizhispDetailPresenter {

    /**
     * The view that receives every result; it is also handed to MainService and to each listener.
     */
    private LizhispDetailContract.LizhispDetailView mView;
    private MainService mainService;

    public LizhispDetailPresenter(LizhispDetailContract.LizhispDetailView mView) {
        this.mView = mView;
        // A new service is built for each presenter around the same view, so all requests from
        // this screen report to it.
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void getljdetail(String id) {
        mainService.getljdetail(id, new ComResultListener<LiZhiDetailModel>(mView) {
            @Override
            public void success(LiZhiDetailModel bean) {
                // A null result is dropped: there is no success callback and this presenter makes
                // no progress change.
                if (bean != null) {
                    mView.getljdetailSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // Base error handling runs first and toasts the server message, then progress is
                // hidden.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void leaderCheckleavejob(String recordId, String state, String opinion, String type, String userId) {
        // All five strings go to the service unchanged and in this order; this presenter checks
        // none of them.
        mainService.leaderCheckleavejob(recordId, state, opinion, type, userId, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.leaderCheckleavejobSuccess(bean);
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
    public void getShouqianzi(String staffid) {
        mainService.jsyappgetqianziimg(staffid, new ComResultListener<QianZiModel>(mView) {
            @Override
            public void success(QianZiModel bean) {
                if (bean != null) {
                    mView.getShouqianziSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }


}
