/*
 * Handles two independent MainService requests for one user. One fetches the user's accounts list
 * as a ZhanghuModel. The other submits a money receipt made of an amount, order number, account
 * name, card number and bank id, answered by a BaseBean.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhanghuModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ShoukuanContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ShoukuanPresenter implements ShoukuanContract.ShoukuanPresenter {
    private ShoukuanContract.ShoukuanView mView;
    private MainService mainService;
    public ShoukuanPresenter(ShoukuanContract.ShoukuanView mView){
        this.mView=mView;
        this.mainService=new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void receiveMoneyInfo(String userId, String money, String orderNumber, String accountName, String cardNo, String bankId) {
        // All six values are strings forwarded in the order received. The presenter does no
        // parsing or range check on the amount, so a malformed money string goes to the service
        // unchanged.
        mainService.receiveMoneyInfo(userId, money, orderNumber, accountName, cardNo, bankId, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if(baseBean!=null) {
                    mView.receiveMoneyInfoSuccess(baseBean);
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
    public void getAccountsList(String userId) {
        mainService.getAccountsList(userId, new ComResultListener<ZhanghuModel>(mView) {
            @Override
            public void success(ZhanghuModel zhanghuModel) {
                // Null lists are ignored without a callback.
                if(zhanghuModel!=null) {
                    mView.getAccountsListSuccess(zhanghuModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, message shown, then progress hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
