/*
 * Declares a view/presenter pair for goods. There are four requests, each answered by its own view
 * callback: fetching a token, saving goods, loading one item's detail by id, and loading
 * categories for a dining id.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.FoodsCateModel;
import com.obvotra.jsyapp.bean.FoodsDetailModel;
import com.obvotra.jsyapp.bean.PostAddShop;
import com.obvotra.jsyapp.bean.TokenModel;

public interface AddShopContract {

    interface AddShopView<E extends BasePresenter> extends BaseView<E>{
        void  getTokenSuccess(TokenModel data);
        void  addOrEditGoodsSuccess();
        void foodsDetailSuccess(FoodsDetailModel data);
        void FoodsCateSuccess(FoodsCateModel data);
    }
    interface AddShopPresenter extends BasePresenter{
        void getToken();
        /**
         * One call serves both add and edit, and every field travels in a single PostAddShop
         * object.
         */
        void addOrEditGoods(PostAddShop postAddShop);
        void foodsDetail(String id);
        /**
         * Categories are fetched per dining_id and arrive in FoodsCateSuccess as a FoodsCateModel.
         */
        void getFoodsCate(String dining_id);
    }
}
