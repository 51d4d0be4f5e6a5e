/*
 * Drives a view through two MainService requests. updBugSb posts a BugCaiNaBody and returns a
 * BaseBean, while addBugDetail sends a student id, telephone and text and returns a
 * BugSbDetailBean. Each reply reaches the view only if non-null, and each failure is passed to the
 * base listener before hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BugCaiNaBody;
import com.obvotra.jsyapp.bean.BugSbDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RwBugSbSpDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RwBugSbSpDetailPresenter implements RwBugSbSpDetailContract.RwBugSbSpDetailPresenter {
    private RwBugSbSpDetailContract.RwBugSbSpDetailView mView;
    private MainService mainService;
    public RwBugSbSpDetailPresenter(RwBugSbSpDetailContract.RwBugSbSpDetailView rwBugSbSpDetailView) {
        mView = rwBugSbSpDetailView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {
    }

    @Override
    public void updBugSb(BugCaiNaBody body) {

        // This update goes through the same MainService.updBugSb call used by
        // RwBugFenPeiFuZeRenPresenter, reporting to updBugSbSuccess on this view.
        mainService.updBugSb(body, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bugSbDetailBean) {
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
    public void addBugDetail(String studentId, String telephone, String text) {

        // The three strings are forwarded unchanged in the order studentId, telephone, text; no
        // validation happens here.
        mainService.addBugDetail(studentId, telephone, text, new ComResultListener<BugSbDetailBean>(mView) {
            @Override
            public void success(BugSbDetailBean bugSbDetailBean) {
                if (bugSbDetailBean != null){
                    mView.addBugDetailSuccess(bugSbDetailBean);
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
