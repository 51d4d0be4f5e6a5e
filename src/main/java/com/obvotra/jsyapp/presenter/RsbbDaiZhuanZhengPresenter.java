/*
 * Forwards one list request from its view to MainService and routes the reply back. getzhenglist
 * passes the company id and user name along with a ComResultListener. That listener's success
 * hands a non-null RsbbDzzListModel to getzhenglistSuccess, and its error runs the base handling
 * before hiding progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.RsbbDzzListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RsbbDaiZhuanZhengContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RsbbDaiZhuanZhengPresenter implements RsbbDaiZhuanZhengContract.RsbbDaiZhuanZhengPresenter {
    private RsbbDaiZhuanZhengContract.RsbbDaiZhuanZhengView mView;
    private MainService mainService;
    public RsbbDaiZhuanZhengPresenter(RsbbDaiZhuanZhengContract.RsbbDaiZhuanZhengView view){
        mView = view;
        // The same view is handed to MainService and to each listener, so the service call and the
        // callbacks both receive the object this presenter reports to.
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getzhenglist(String companyId,String username) {

        mainService.getzhenglist(companyId, username, new ComResultListener<RsbbDzzListModel>(mView) {
            @Override
            public void success(RsbbDzzListModel daiDaLiuModel) {
                // A null model ends the call with no callback at all, so the view gets neither a
                // success call nor hideProgress from this path.
                if (daiDaLiuModel != null){
                    mView.getzhenglistSuccess(daiDaLiuModel);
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
