/*
 * Manages goods for a company through MainServiceQy: it loads the company's categories, loads
 * goods within one category filtered by keywords, and deletes one goods record by id. Each request
 * is independent, sharing only the view and one service instance, and each success path forwards a
 * non-null reply to its own view callback. After a delete the presenter does not reload categories
 * or goods itself, so any refresh must be driven by the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.FoodsCateModel;
import com.obvotra.jsyapp.bean.FoodsInCateModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ShopGuanLiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ShopGuanLiPresenter implements ShopGuanLiContract.ShopGuanLiPresenter {
    private ShopGuanLiContract.ShopGuanLiView mView;
    private MainServiceQy mainServiceQy;

    public ShopGuanLiPresenter(ShopGuanLiContract.ShopGuanLiView mView) {
        this.mView = mView;
        this.mainServiceQy = new MainServiceQy(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getFoodsCate(String companyId) {
        mainServiceQy.getFoodsCate(companyId, new ComResultListener<FoodsCateModel>(mView) {
            @Override
            public void success(FoodsCateModel foodsCateModel) {
                // Null category models are skipped.
                if (foodsCateModel != null) {
                    mView.FoodsCateSuccess(foodsCateModel);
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
    public void delFoodsGoods(String id) {
        mainServiceQy.delFoodsGoods(id, new ComResultListener<BaseBean>(mView) {
            // Only the reply's nullness matters here: delFoodsGoodsSuccess takes no argument, so
            // the BaseBean content, including any message, is not passed on.
            @Override
            public void success(BaseBean foodsCateModel) {
                if (foodsCateModel != null) {
                    mView.delFoodsGoodsSuccess();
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
    public void getCompanyFoodsInCate(String companyId, String cateId, String keywords) {
        // Company id, category id and keywords are forwarded in that order without checks.
        mainServiceQy.getCompanyFoodsInCate(companyId, cateId, keywords, new ComResultListener<FoodsInCateModel>(mView) {
            @Override
            public void success(FoodsInCateModel foodsInCateModel) {
                if (foodsInCateModel != null) {
                    mView.FoodsInCateSuccess(foodsInCateModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, message shown, then progress hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
