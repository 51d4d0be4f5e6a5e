/*
 * Serves a view with two MainService requests. getLiXiangDetail loads a YwbbRwdDetailBean for a
 * company, rwd id and third id. newyfchecksubyanqi submits a company id, task id and user id and
 * reports the BaseBean reply through newyfchecksubyanqiSuccess. start is empty, so the view
 * triggers both requests.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RwYqRwdDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RwYqRwdDetailPresenter implements RwYqRwdDetailContract.RwYqRwdDetailPresenter {
    private RwYqRwdDetailContract.RwYqRwdDetailView mView;
    private MainService mainService;
    public RwYqRwdDetailPresenter(RwYqRwdDetailContract.RwYqRwdDetailView rwSjRwdDetailView) {
        mView = rwSjRwdDetailView;
        mainService = new MainService(mView);
    }

    @Override
    public void getLiXiangDetail(String companyId, String rwdId, String userid) {
        // This reuses MainService.getLiXiangDetail with userid in the third slot, where
        // RwRwdDetailPresenter passes lixiangId.
        mainService.getLiXiangDetail(companyId, rwdId,userid, new ComResultListener<YwbbRwdDetailBean>(mView) {
            @Override
            public void success(YwbbRwdDetailBean ywbbRwdDetailBean) {
                if (ywbbRwdDetailBean != null){
                    mView.getLiXiangDetailSuccess(ywbbRwdDetailBean);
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
    public void newyfchecksubyanqi(String companyId, String tasksId, String userid) {

        mainService.newyfchecksubyanqi(companyId, tasksId, userid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // Unlike RwRwdDetailPresenter's BaseBean calls, this reply goes to a dedicated
                // newyfchecksubyanqiSuccess callback; null replies are ignored.
                if (baseBean != null){
                    mView.newyfchecksubyanqiSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // The base handler runs first and toasts the server message, then progress is
                // hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }


    /**
     * start has no body, so creating this presenter starts no request.
     */
    @Override
    public void start() {
    }

}
