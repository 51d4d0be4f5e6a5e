/*
 * Pairs a view with a presenter whose hfwgetshopindex request takes user_id and store_id as
 * Strings; the view's callback receives a ShopindexModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ShopindexModel;

public interface MyShopContract {
     interface MyShopView<E extends BasePresenter> extends BaseView<E> {
          void hfwgetshopindexSuccess(ShopindexModel model);
     }

     interface MyShopPresenter extends BasePresenter {
          void hfwgetshopindex(String user_id,String store_id);
     }
}
