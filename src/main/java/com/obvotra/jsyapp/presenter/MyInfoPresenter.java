/*
 * Presenter for a profile screen with two requests: getToken fetches a TokenModel with no
 * arguments, and postupdateImg sends a staff id and a userportrait value. Each forwards a non-null
 * result to the view, and on failure runs the base error handling and then hides progress. The
 * presenter does not link the two calls; any use of the token before the portrait update is left
 * to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.MyInfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class MyInfoPresenter implements MyInfoContract.MyInfoPresenter {

    private MyInfoContract.MyInfoView mView;
    private MainService mainService;

    public MyInfoPresenter(MyInfoContract.MyInfoView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void getToken() {
        // No arguments are sent, and the result is handed on without being stored in this
        // presenter.
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel bean) {
                if (bean != null) {
                    mView.getTokenSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void postupdateImg(String staffid, String userportrait) {
        // The staffid and userportrait values go to the service as given.
        mainService.postupdateImg(staffid, userportrait, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.updateImgSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // Base handling first, toasting the error, then hide progress.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
