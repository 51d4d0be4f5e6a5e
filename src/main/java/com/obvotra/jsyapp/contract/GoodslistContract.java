/*
 * Pairs a presenter that requests a category list and a goods list with a view receiving a
 * CatelistModel or a GoodslistModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.CatelistModel;
import com.obvotra.jsyapp.bean.GoodslistModel;

public interface GoodslistContract {
    interface GoodslistPresenter extends BasePresenter {
        void hfwyxgetCatelist(String storeId,int pageSize);

        /**
         * typeId, page and count are ints, while shopId, soryt, name and pinpai are strings.
         */
        void hfwyxgetGoodslist(String shopId, int typeId, int page, int count, String soryt, String name, String pinpai);
    }

    interface GoodslistView<E extends BasePresenter> extends BaseView<E> {
        void hfwyxgetCatelistSuccess(CatelistModel model);

        void hfwyxgetGoodslistSuccess(GoodslistModel goodslistModel);
    }
}
