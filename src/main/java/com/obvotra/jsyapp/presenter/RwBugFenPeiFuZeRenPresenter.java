/*
 * Serves a view with two MainService requests. updBugSb sends a BugCaiNaBody and reports the
 * BaseBean reply, and postSqrListJiaban fetches a SqrJiabanListModel for a user id. The two calls
 * share only the view and the service, so neither depends on the other having run.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BugCaiNaBody;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RwBugFenPeiFuZeRenContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RwBugFenPeiFuZeRenPresenter implements RwBugFenPeiFuZeRenContract.RwBugFenPeiFuZeRenPresenter {
    private RwBugFenPeiFuZeRenContract.RwBugFenPeiFuZeRenView mView;
    private MainService mainService;
    /**
     * The parameter keeps the name rwBugSbSpDetailView, but its type is this contract's
     * RwBugFenPeiFuZeRenView.
     */
    public RwBugFenPeiFuZeRenPresenter(RwBugFenPeiFuZeRenContract.RwBugFenPeiFuZeRenView rwBugSbSpDetailView) {
        mView = rwBugSbSpDetailView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {
    }

    @Override
    public void updBugSb(BugCaiNaBody body) {

        mainService.updBugSb(body, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bugSbDetailBean) {
                // updBugSb uses the same service call as RwBugSbSpDetailPresenter; only the view
                // callback target differs.
                if (bugSbDetailBean != null){
                    mView.updBugSbSuccess(bugSbDetailBean);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }


    @Override
    public void postSqrListJiaban(String userId) {

        mainService.postSqrListJiaban(userId, new ComResultListener<SqrJiabanListModel>(mView) {
            @Override
            public void success(SqrJiabanListModel sqrJiabanListModel) {
                // A null list is ignored, so the view sees no callback for it.
                if (sqrJiabanListModel != null){
                    mView.postSqrListJiabanSuccess(sqrJiabanListModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
