/*
 * Sends two requests from the view to a MainServiceQy: a lookup by wxUserId, and a binding of
 * wxUserId, mobile and workerId. Each call gets its own anonymous ComResultListener, which also
 * holds the view. A non-null result goes to the matching view success method. An error runs the
 * listener's base handling, then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ChooseWxXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ChooseWxXxPresenter implements ChooseWxXxContract.ChooseWxXxPresenter{

    private ChooseWxXxContract.ChooseWxXxView mView;
    private MainServiceQy mainService;


    public ChooseWxXxPresenter(ChooseWxXxContract.ChooseWxXxView mView) {
        this.mView = mView;
        // The service is built once from the same view and reused for both requests, so it lives
        // as long as this presenter.
        mainService = new MainServiceQy(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void PostFindwxUser(String wxUserId) {
        mainService.xxPostFindwxUser(wxUserId, new ComResultListener<WxLieBiaoModel>(mView) {
            @Override
            public void success(WxLieBiaoModel wxLieBiaoModel) {
                // A null result reaches neither WxUserSuccess nor hideProgress, so the view gets
                // no callback for it.
                if (wxLieBiaoModel != null) {
                    mView.WxUserSuccess(wxLieBiaoModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // The base handler runs first and shows the message. Progress is hidden only after
                // it returns.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostBinding(String wxUserId, String mobile, String workerId) {
        mainService.xxPostBinding(wxUserId, mobile, workerId, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // The same null rule applies here: BindingSuccess only ever receives a non-null
                // bean.
                if (baseBean != null) {
                    mView.BindingSuccess(baseBean);
                }
            }
            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
