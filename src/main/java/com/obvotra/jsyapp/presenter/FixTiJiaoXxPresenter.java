/*
 * Submits a payment form through MainServiceQy's xxpostFixPayInfo and fetches a TokenModelQy for
 * the view. A non-null BaseBean reply is passed to the view, and then its message is shown as a
 * centred toast on the activity's base context. getToken hands a non-null token model to the view.
 * Both error handlers run base listener handling, then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostJiaoFuModel;
import com.obvotra.jsyapp.bean.TokenModelQy;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.FixTiJiaoXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;
import com.obvotra.jsyapp.utils.ToastUtils;

public class FixTiJiaoXxPresenter implements FixTiJiaoXxContract.FixTiJiaoXxPresenter{

    private FixTiJiaoXxContract.FixTiJiaoXxView mView;
    private final MainServiceQy mainService;

    public FixTiJiaoXxPresenter(FixTiJiaoXxContract.FixTiJiaoXxView xxView) {
        mView=xxView;
        mainService= new MainServiceQy(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void postFixPayInfo(PostJiaoFuModel postJiaoFuModel) {
        // The presenter method keeps the contract name postFixPayInfo while the service call is
        // xxpostFixPayInfo. The model is passed as given; with a null reply neither the view
        // callback nor the toast runs.
        mainService.xxpostFixPayInfo(postJiaoFuModel, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean!=null){
                    mView.postFixPayInfoSuccess(baseBean);
                    // Toast text is the server reply's msg field, shown only after the view has
                    // been notified.
                    ToastUtils.showCenter(mView.getTargetActivity().getBaseContext(), baseBean.getMsg());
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
    public void getToken() {
        mainService.getToken(new ComResultListener<TokenModelQy>(mView) {
            @Override
            public void success(TokenModelQy tokenModelQy) {
                if (tokenModelQy!=null){
                mView.getTokenSuccess(tokenModelQy);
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
