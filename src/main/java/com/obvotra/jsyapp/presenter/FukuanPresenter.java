/*
 * Backs the payment screen. payMoneyInfo forwards six string arguments to MainService, and
 * getAccountsList fetches a ZhanghuModel for a token. Each call passes a listener bound to the
 * view. A non-null reply reaches the matching view success method, and an error runs base listener
 * handling, then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhanghuModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.FukuanContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * 付款页面
 */
public class FukuanPresenter implements FukuanContract.FukuanPresenter{

    private FukuanContract.FukuanView mView;
    private MainService mainService;

    public FukuanPresenter(FukuanContract.FukuanView fukuanView){
        mView=fukuanView;
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void payMoneyInfo(String payWay, String orderId, String saveState, String salePrice, String stationId, String token) {
        // All six parameters are Strings, so the argument order must match the service signature
        // exactly; a swap still compiles. None of the values are checked here.
        mainService.payMoneyInfo(payWay, orderId, saveState, salePrice, stationId, token, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.payMoneyInfoSuccess(baseBean);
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
    public void getAccountsList(String token) {
        // A null ZhanghuModel produces no callback and leaves progress untouched.
        mainService.getAccountsList(token, new ComResultListener<ZhanghuModel>(mView) {
            @Override
            public void success(ZhanghuModel zhanghuModel) {
                if (zhanghuModel != null) {
                    mView.getAccountsListSuccess(zhanghuModel);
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
