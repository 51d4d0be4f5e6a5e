/*
 * Requests the member-card takings for a user from a start value and hands a non-null reply to the
 * view. On failure the base listener's error handling runs and the view's progress is then hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HuiYuanKaYingShouBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HuiYuanKaYingShouContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads the member-card takings from a start date.
 */
public class HuiYuanKaYingShouPresenter implements HuiYuanKaYingShouContract.HuiYuanKaYingShouPresenter {
    private HuiYuanKaYingShouContract.HuiYuanKaYingShouView mView;
    private MainService mainService;

    public HuiYuanKaYingShouPresenter(HuiYuanKaYingShouContract.HuiYuanKaYingShouView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwgetyingshoumoneyhuiyuanka(String user_id, String start) {
        // start is a string passed through unparsed, and no end bound is sent.
        mainService.hfwgetyingshoumoneyhuiyuanka(user_id, start, new ComResultListener<HuiYuanKaYingShouBean>(mView) {
            @Override
            public void success(HuiYuanKaYingShouBean huiYuanKaYingShouBean) {
                // A null reply leads to no view call.
                if (huiYuanKaYingShouBean != null) {
                    mView.hfwgetyingshoumoneyhuiyuankaSuccess(huiYuanKaYingShouBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
