/*
 * Backs a goods screen using two services built from the same view: MainServiceQy for saving
 * goods, listing categories and loading goods detail, and MainService for the token. Each method
 * issues one asynchronous request. On a non-null result it calls the matching success method on
 * the view; on error it hides progress after the base listener's handling. No state is kept
 * between calls, so any ordering, such as fetching a token before saving, is left to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.FoodsCateModel;
import com.obvotra.jsyapp.bean.FoodsDetailModel;
import com.obvotra.jsyapp.bean.PostAddShop;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.AddShopContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class AddShopPresenter implements AddShopContract.AddShopPresenter {
    private AddShopContract.AddShopView mView;
    private MainServiceQy mainServiceQy;
    /**
     * Used only by getToken; all goods calls go through mainServiceQy.
     */
    private MainService mainService;

    public AddShopPresenter(AddShopContract.AddShopView mView) {
        this.mView = mView;
        mainServiceQy = new MainServiceQy(mView);
        mainService = new MainService(mView);
    }

    @Override
    public void addOrEditGoods(PostAddShop postAddShop) {
        // Adding and editing share this single path, and the PostAddShop object is passed through
        // as given.
        mainServiceQy.addOrEditGoods(postAddShop, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    // Only a signal reaches the view; the BaseBean itself is not passed on.
                    mView.addOrEditGoodsSuccess();
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getFoodsCate(String shopId) {
        // shopId is the only value sent with the category request, and a non-null FoodsCateModel
        // goes to FoodsCateSuccess.
        mainServiceQy.getFoodsCate(shopId, new ComResultListener<FoodsCateModel>(mView) {
            @Override
            public void success(FoodsCateModel foodsCateModel) {
                if (foodsCateModel != null) {
                    mView.FoodsCateSuccess(foodsCateModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void foodsDetail(String goodsId) {
        // goodsId is passed to foodsDetail, and a non-null FoodsDetailModel goes to
        // foodsDetailSuccess.
        mainServiceQy.foodsDetail(goodsId, new ComResultListener<FoodsDetailModel>(mView) {
            @Override
            public void success(FoodsDetailModel foodsDetailModel) {
                if (foodsDetailModel != null) {
                    mView.foodsDetailSuccess(foodsDetailModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getToken() {
        // The token comes from MainService, not MainServiceQy, so this is the one call that uses
        // the second service created in the constructor.
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel tokenModel) {
                if (tokenModel != null) {
                    mView.getTokenSuccess(tokenModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * Empty: the constructor already builds both services, so nothing more is needed on start.
     */
    @Override
    public void start() {

    }
}
