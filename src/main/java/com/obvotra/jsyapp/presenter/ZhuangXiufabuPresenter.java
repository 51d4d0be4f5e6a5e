/*
 * Backs a publish form with three unrelated MainService calls: the publish request from a
 * PostZhuangXiufabuModel, a SecondHouseDataModel fetch, and a token fetch. Each builds its own
 * ComResultListener bound to the view and sends a non-null result to the matching success
 * callback. On error it runs the base handling before hiding progress. The calls are not chained,
 * so the view must put into the publish body anything it needs from the other two.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostZhuangXiufabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ZhuangXiufabuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZhuangXiufabuPresenter implements ZhuangXiufabuContract.ZhuangXiufabuPresenter {
    private ZhuangXiufabuContract.ZhuangXiufabuView mView;
    private MainService mainService;

    public ZhuangXiufabuPresenter(ZhuangXiufabuContract.ZhuangXiufabuView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void jsy_fabuzhuangxiu(PostZhuangXiufabuModel body) {
        // The body goes to the service as received; this presenter fills in and checks none of its
        // fields.
        mainService.jsy_fabuzhuangxiu(body, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null) {
                    mView.jsy_fabuzhuangxiuSuccess(model);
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
    public void secondHouseData() {
        // This is the same argument-free data request that the other publish presenters use.
        mainService.secondHouseData(new ComResultListener<SecondHouseDataModel>(mView) {
            @Override
            public void success(SecondHouseDataModel model) {
                if (model != null) {
                    mView.secondHouseDataSuccess(model);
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
    public void huaifuwanggetToken() {
        mainService.huaifuwanggetToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel model) {
                // A null token gives the view no callback.
                if (model != null) {
                    mView.huaifuwanggetTokenSuccess(model);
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
