/*
 * Follows the same voucher flow as the plain voucher presenter, except that PostGetVoucher calls
 * MainServiceQy's xxPostGetVoucher. The result type and callback name match the plain presenter's.
 * Errors run the base listener, then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.VoucherModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.PingZhengXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PingZhengXxPresenter implements PingZhengXxContract.PingZhengXxPresenter {

    private PingZhengXxContract.PingZhengXxView mView;
    private MainServiceQy mainService;

    public PingZhengXxPresenter(PingZhengXxContract.PingZhengXxView view) {
        this.mView = view;
        this.mainService = new MainServiceQy(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostGetVoucher(String token) {
        mainService.xxPostGetVoucher(token, new ComResultListener<VoucherModel>(mView) {
            @Override
            public void success(VoucherModel baseBean) {
                // Only a non-null VoucherModel reaches the view; a null one produces no callback.
                if (baseBean != null) {
                    mView.GetVoucherSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // Base handling and its toast first, then hide progress.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
