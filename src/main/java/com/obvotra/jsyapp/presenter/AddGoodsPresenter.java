/*
 * Sends a new goods record and requests a token through one MainService built around the view, and
 * passes results back to the view. A non-null response calls the matching success callback; a null
 * one produces no view call at all. Errors go to the base listener handling and then hide
 * progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostAddGoods;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.AddGoodsContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class AddGoodsPresenter implements AddGoodsContract.AddGoodsPresenter {
    private AddGoodsContract.AddGoodsView mView;
    private MainService mainService;

    public AddGoodsPresenter(AddGoodsContract.AddGoodsView mView) {
        this.mView = mView;
        // One service per presenter, tied to the same view the listeners receive.
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwyxsetGoods(PostAddGoods goods) {
        mainService.hfwyxsetGoods(goods, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    // The response body is dropped; the view only learns that the save succeeded.
                    mView.hfwyxsetGoodsSuccess();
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

    @Override
    public void getToken() {
        mainService.huaifuwanggetToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel tokenModel) {
                if (tokenModel != null) {
                    mView.getTokenSuccess(tokenModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                // Same order as the goods request: base handling, then hideProgress.
                mView.hideProgress();
            }
        });
    }


}
