/*
 * Gets the RsbbZaiZhiListModel for a company id through MainService and hands a non-null result to
 * the view's getzaizhilistSuccess. hideProgress is called only on the error path, after the
 * listener's base handling.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.RsbbZaiZhiListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RsbbZaiZiRenYuanContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RsbbZaiZiRenYuanPresenter implements RsbbZaiZiRenYuanContract.RsbbZaiZiRenYuanPresenter {
    private RsbbZaiZiRenYuanContract.RsbbZaiZiRenYuanView mView;
    private MainService mainService;
    public RsbbZaiZiRenYuanPresenter(RsbbZaiZiRenYuanContract.RsbbZaiZiRenYuanView view){
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getzaizhilist(String companyId) {

        // The listener is built with mView, so the base ComResultListener receives the same view
        // that the overrides below call.
        mainService.getzaizhilist(companyId, new ComResultListener<RsbbZaiZhiListModel>(mView) {
            @Override
            public void success(RsbbZaiZhiListModel daiDaLiuModel) {
                // A null model is dropped with no call to the view.
                if (daiDaLiuModel != null){
                    mView.getzaizhilistSuccess(daiDaLiuModel);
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
