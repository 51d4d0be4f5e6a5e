/*
 * Submits a repair plan and fetches a token, each through MainService with its own listener bound
 * to the view. Non-null results reach addRepairPlanSuccess or getTokenSuccess, and errors run base
 * handling and then hide progress. The two calls share no state here, so any order between them is
 * left to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.WxrwTjfanganBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxrwaddfanganContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxrwaddfanganPresenter implements WxrwaddfanganContract.WxrwaddfanganPresenter {

    private WxrwaddfanganContract.WxrwaddfanganView mView;

    private MainService mainService;

    public WxrwaddfanganPresenter(WxrwaddfanganContract.WxrwaddfanganView  mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void addRepairPlan(WxrwTjfanganBean wxrwTjfanganBean) {
        // The plan bean is handed over as is; the presenter builds and checks none of its fields,
        // and the view receives the BaseBean reply.
        mainService.addRepairPlan(wxrwTjfanganBean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null) {
                    mView.addRepairPlanSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getToken() {
        // Takes no input from the view, and the TokenModel is passed on as received without being
        // kept here.
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel model) {
                // A null token model gives the view no callback, so it must not wait on
                // getTokenSuccess forever.
                if (model != null) {
                    mView.getTokenSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                // Token failures are handled exactly like plan failures: the message is toasted
                // and progress is hidden.
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
