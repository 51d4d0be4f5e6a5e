/*
 * Looks up the payment status for a station. getFinanceStatus sends the station id to MainService
 * with a view-bound listener and passes a non-null FinancestatusModel to the view. On error it
 * runs base handling and then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.FinancestatusModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.FinancestatusContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * 缴费状态页面
 */
public class FinancestatusPresenter implements FinancestatusContract.FinancestatusPresenter{
    private FinancestatusContract.FinancestatusView mView;
    private MainService mainService;
    public FinancestatusPresenter(FinancestatusContract.FinancestatusView view){
        this.mView=view;
        mainService=new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void getFinanceStatus(String stationId) {
        // The station id is the only argument and is forwarded unchecked; a null model triggers no
        // view call.
        mainService.getFinanceStatus(stationId, new ComResultListener<FinancestatusModel>(mView) {
            @Override
            public void success(FinancestatusModel financestatusModel) {
                if (financestatusModel != null) {
                    mView.getFinanceStatusSuccess(financestatusModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, showing the message, then progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

}
