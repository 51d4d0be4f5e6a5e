/*
 * Fetches a pay record for a token and a date string through MainService and hands a non-null
 * result to getZlkGongZiSuccess. The date is passed through as given, without parsing. On error
 * the base listener handling runs, then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.GongziModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.PayslipContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PayslipPresenter implements PayslipContract.PayslipPresenter {

    private PayslipContract.PayslipView mView;
    private MainService mainService;

    public PayslipPresenter(PayslipContract.PayslipView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getZlkGongZi(String token, String date) {
        // A new listener is made for each call, so overlapping requests each answer the view on
        // their own.
        mainService.getZlkGongZi(token, date, new ComResultListener<GongziModel>(mView) {
            @Override
            public void success(GongziModel baseBean) {
                // When the model is null the view gets no callback from this presenter.
                if (baseBean != null) {
                    mView.getZlkGongZiSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // Base handling, which toasts the message, runs before hiding progress.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
