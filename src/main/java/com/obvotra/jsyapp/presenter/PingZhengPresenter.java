/*
 * Requests the voucher model for a token through MainServiceQy and forwards a non-null result to
 * GetVoucherSuccess. The service is made once from the view, and one listener is created for each
 * call. On error the base listener handling runs, then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.VoucherModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.PingZhengContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PingZhengPresenter implements PingZhengContract.PingZhengPresenter {

    private PingZhengContract.PingZhengView mView;
    private MainServiceQy mainService;

    public PingZhengPresenter(PingZhengContract.PingZhengView view) {
        this.mView = view;
        this.mainService = new MainServiceQy(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostGetVoucher(String token) {
        mainService.PostGetVoucher(token, new ComResultListener<VoucherModel>(mView) {
            @Override
            public void success(VoucherModel baseBean) {
                // A null voucher is dropped with no view call.
                if (baseBean != null) {
                    mView.GetVoucherSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // Base handling first, showing the message, then hide progress.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
