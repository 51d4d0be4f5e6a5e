/*
 * Pairs a view with a presenter in which hfwogdingdanlist takes a String user_id plus int state,
 * sortType and pot, and hfwogdodingdan takes user_id, order_id and an int type. The callbacks
 * receive an HfwogdingdanlistModel and a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwogdingdanlistModel;

public interface ShopOrderDaiChuLiContract {
    interface ShopOrderDaiChuLiView<E extends BasePresenter> extends BaseView<E> {
        void hfwogdingdanlistSuccess(HfwogdingdanlistModel model);
        void hfwogdodingdanSuccess(BaseBean model);
    }

    interface ShopOrderDaiChuLiPresenter extends BasePresenter {
        void hfwogdingdanlist(String user_id, int state, int sortType, int pot);
        void hfwogdodingdan(String user_id, String order_id, int type);
    }
}
