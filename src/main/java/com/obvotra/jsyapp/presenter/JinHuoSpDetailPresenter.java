/*
 * Loads a detail record by orgid and submits a check on it, both through MainService with
 * listeners bound to the view. The load hands a non-null JinHuoSpDetailBean to the view. The check
 * posts operid, checknum, msg and orgid and hands back a non-null BaseBean. On either failure the
 * listener's base error handling runs and then progress is hidden. A null success result produces
 * no view call at all.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JinHuoSpDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JinHuoSpDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JinHuoSpDetailPresenter implements JinHuoSpDetailContract.JinHuoSpDetailPresenter {

    private JinHuoSpDetailContract.JinHuoSpDetailView mView;
    private MainService mainService;

    public JinHuoSpDetailPresenter(JinHuoSpDetailContract.JinHuoSpDetailView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void newxtjcgetcwrukudetail(String orgid) {

        mainService.newxtjcgetcwrukudetail(orgid, new ComResultListener<JinHuoSpDetailBean>(mView) {
            @Override
            public void success(JinHuoSpDetailBean jinHuoSpDetailBean) {
                if (jinHuoSpDetailBean != null) {
                    mView.newxtjcgetcwrukudetailSuccess(jinHuoSpDetailBean);
                }

            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void newxtjcerjicheckjinhuo(String operid, String checknum, String msg, String orgid) {

        // The msg parameter is passed to the service as data. Inside the error callback, that
        // callback's own msg parameter shadows it, so the handler reports the failure message and
        // not this text.
        mainService
                .newxtjcerjicheckjinhuo(operid, checknum, msg, orgid, new ComResultListener<BaseBean>(mView) {
                    @Override
                    public void success(BaseBean baseBean) {
                        if (baseBean != null) {
                            mView.newxtjcerjicheckjinhuoSuccess(baseBean);
                        }
                    }

                    // The order is the same as for the load above: base handling first, then
                    // progress is hidden.
                    @Override
                    public void error(int status, String msg) {
                        super.error(status, msg);
                        mView.hideProgress();
                    }
                });
    }
}
