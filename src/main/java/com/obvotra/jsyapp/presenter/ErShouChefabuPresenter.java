/*
 * Publishes a record built as PostErShouChefabuModel and fetches a token, both through MainService
 * with listeners bound to the view. Each handler forwards only non-null results, so a null result
 * gets no view call. Errors run the base handling and then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostErShouChefabuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ErShouChefabuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ErShouChefabuPresenter implements ErShouChefabuContract.ErShouChefabuPresenter {

    private ErShouChefabuContract.ErShouChefabuView mView;
    private MainService mainService;

    public ErShouChefabuPresenter(ErShouChefabuContract.ErShouChefabuView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void releaseSecondCar(PostErShouChefabuModel model) {
        // The model is passed as built by the caller; no field checks happen here.
        mainService.releaseSecondCar(model, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    // A successful publish is reported through releaseSecondGoodsSuccess, carrying
                    // the raw BaseBean.
                    mView.releaseSecondGoodsSuccess(baseBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                // Same error order as the token request.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void huaifuwanggetToken() {
        mainService.huaifuwanggetToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel tokenModel) {
                if (tokenModel != null) {
                    mView.huaifuwanggetTokenSuccess(tokenModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                // The base error handling runs first and shows the server message. After that,
                // progress is hidden.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
