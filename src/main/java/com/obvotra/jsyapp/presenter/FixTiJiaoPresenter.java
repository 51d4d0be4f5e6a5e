/*
 * Submits a payment form through MainServiceQy and fetches a TokenModelQy for the view.
 * postFixPayInfo forwards the PostJiaoFuModel; on a non-null reply it first notifies the view and
 * then shows the reply's message as a centred toast. getToken delivers a non-null token model to
 * the view. Both error handlers run base listener handling and then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostJiaoFuModel;
import com.obvotra.jsyapp.bean.TokenModelQy;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.FixTiJiaoContract;
import com.obvotra.jsyapp.netService.ComResultListener;
import com.obvotra.jsyapp.utils.ToastUtils;

/**
 * 缴费页面
 */
public class FixTiJiaoPresenter implements FixTiJiaoContract.FixTiJiaoPresenter {
    private FixTiJiaoContract.FixTiJiaoView mView;
    /**
     * Final, so it stays fixed for the presenter's life; it is built from the same view that every
     * listener here is bound to.
     */
    private final MainServiceQy mainService;

    public FixTiJiaoPresenter(FixTiJiaoContract.FixTiJiaoView view) {
        mView = view;
        mainService = new MainServiceQy(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void postFixPayInfo(PostJiaoFuModel postJiaoFuModel) {
        mainService.postFixPayInfo(postJiaoFuModel, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.postFixPayInfoSuccess(baseBean);
                    // Runs after postFixPayInfoSuccess; the context is the base context of the
                    // activity the view returns, and the text is the reply's msg field.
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
                if (tokenModelQy != null) {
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
