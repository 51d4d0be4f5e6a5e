/*
 * Declares a presenter with three requests and a view with one callback for each, receiving a
 * FoodsCateModel, a FoodsInCateModel, or nothing.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.FoodsCateModel;
import com.obvotra.jsyapp.bean.FoodsInCateModel;

public interface ShopGuanLiContract {
    interface ShopGuanLiPresenter extends BasePresenter {

        void getFoodsCate(String companyId);

        void getCompanyFoodsInCate(String cateId, String keyword, String status);

        void delFoodsGoods(String goodsId);
    }

    interface ShopGuanLiView<E extends BasePresenter> extends BaseView<E> {
        void FoodsCateSuccess(FoodsCateModel model);

        void FoodsInCateSuccess(FoodsInCateModel model);

        /**
         * It takes no argument, so an implementation learns only that the call was made, not any
         * returned data.
         */
        void delFoodsGoodsSuccess();
    }
}
