/*
 * Backs the bug-report form with three independent requests: the product name list, a token, and
 * the submission of a bug with its product id, name and attachment string. Each non-null result
 * goes to its own view callback. On error the base listener's error runs, then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BugChanPinNameBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.BugSbContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BugSbPresenter implements BugSbContract.BugSbPresenter {
    private BugSbContract.BugSbView mView;
    private MainService mainService;

    public BugSbPresenter(BugSbContract.BugSbView mView) {
        this.mView = mView;
        // One MainService instance built from the view serves all three requests.
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getChanPinName(String token) {
        // A non-null BugChanPinNameBean goes to getChanPinNameSuccess. A null result produces no
        // callback.
        mainService.getChanPinName(token, new ComResultListener<BugChanPinNameBean>(mView) {
            @Override
            public void success(BugChanPinNameBean bugChanPinNameBean) {
                if (null != bugChanPinNameBean) {
                    mView.getChanPinNameSuccess(bugChanPinNameBean);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getToken() {
        // The same token request as in BaozhangPresenter, returned here through this view's
        // getTokenSuccess.
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel tokenModel) {
                if (null != tokenModel) {
                    mView.getTokenSuccess(tokenModel);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                // Base handling runs first and shows the server message, then progress is hidden.
                // All three requests here use this order.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void addBug(String token, String chanpinid, String bugname, String fujian) {
        // fujian is forwarded as a single string next to chanpinid and bugname. The presenter does
        // not check any of them before sending.
        mainService.addBug(token, chanpinid, bugname, fujian, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (null != baseBean) {
                    mView.addBugSuccess(baseBean);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
