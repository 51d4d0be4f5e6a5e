/*
 * Submits a jsysetfwmsg request with nine string fields and fetches a TokenModel through
 * huaifuwanggetToken, both via MainService with listeners bound to the view. A non-null result
 * goes to the matching success method. Errors run the base handling and then hide progress. The
 * presenter does not chain the two calls, so whoever calls them decides when the token is fetched
 * and when the submission is sent.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwfuwufabuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwfuwufabuPresenter implements HfwfuwufabuContract.HfwfuwufabuPresenter {
    private HfwfuwufabuContract.HfwfuwufabuView mView;
    private MainService mainService;

    public HfwfuwufabuPresenter(HfwfuwufabuContract.HfwfuwufabuView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void jsysetfwmsg(String name, String userid, String servicetype, String address, String number, String number2, String detail, String banner, String bannerlist) {
        // The nine arguments are passed by position, in the order they were received. Swapping two
        // of these same-typed strings at the call site would still compile but would send the
        // wrong fields. No field is checked here.
        mainService.jsysetfwmsg(name, userid, servicetype, address, number, number2, detail, banner, bannerlist, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.jsysetfwmsgSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }




    @Override
    public void huaifuwanggetToken() {
        mainService.huaifuwanggetToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel bean) {
                // A null TokenModel is dropped, and neither huaifuwanggetTokenSuccess nor
                // hideProgress runs.
                if (bean != null) {
                    mView.huaifuwanggetTokenSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }



    @Override
    public void start() {

    }
}
