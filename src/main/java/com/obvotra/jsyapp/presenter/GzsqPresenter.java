/*
 * Fetches a TokenModel, submits a new application built from eight strings, and sends a
 * GaizangUpdBody, all through MainService for one view. Each success forwards a non-null body to
 * its own view callback. Each error runs the base listener handling and then hides progress. The
 * presenter keeps no request state between calls, so any order, such as fetching the token before
 * submitting, is left to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.base.GaizangUpdBody;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.GzsqContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class GzsqPresenter implements GzsqContract.GzsqPresenter {

    private GzsqContract.GzsqView mView;
    private MainService mainService;

    public GzsqPresenter(GzsqContract.GzsqView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getToken() {
        // The token is not stored here. getTokenSuccess on the view is the only place it is
        // delivered.
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel tokenModel) {
                if (tokenModel != null) {
                    mView.getTokenSuccess(tokenModel);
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
    public void postgzApply(String applyType, String title, String url, String applyStartDate, String applyEndDate, String applyReason, String file, String note) {
        // Eight strings are forwarded by position in exactly this order. A reordering in either
        // signature would still compile but put, for example, applyStartDate into the title slot.
        mainService.postgzApply(applyType, title, url, applyStartDate, applyEndDate, applyReason, file, note, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.postgzApplySuccess(baseBean);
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
    public void dogaizhangoverup(GaizangUpdBody gaizangUpdBody) {
        // This is identical to GzinfoPresenter.dogaizhangoverup. Both call the same service method
        // with the same body and view callback name.
        mainService.dogaizhangoverup(gaizangUpdBody, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.dogaizhangoverupSuccess(baseBean);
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
