/*
 * Fetches one page of the Qiyebi bill for a member by passing member_id, token and page through
 * MainService, then gives a non-null QiyebiBillModel to the view. An error hides progress after
 * the listener's base handling.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.QiyebiBillModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.QiyebiBillContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class QiyebiBillPresenter implements QiyebiBillContract.QiyebiBillPresenter {
    private QiyebiBillContract.QiyebiBillView mView;
    private MainService mainService;

    public QiyebiBillPresenter(QiyebiBillContract.QiyebiBillView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getQybBill(String member_id, String token, String page) {
        // The token is supplied by the caller on each request; this presenter neither stores nor
        // renews it.
        mainService.getQybBill(member_id, token, page, new ComResultListener<QiyebiBillModel>(mView) {
            @Override
            public void success(QiyebiBillModel mData) {
                // A null model produces no callback and leaves progress untouched here.
                if(mData != null)
                    mView.getQybBillSuccess(mData);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

}
