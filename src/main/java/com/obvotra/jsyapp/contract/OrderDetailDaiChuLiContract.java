/*
 * Pairs a view with a presenter in which hfwogdingdandetial takes an order_id, and hfwogdodingdan
 * takes order_id, a String state and an int type. The view's callbacks receive an
 * OrderDetailDaiChuLiModel and a BaseBean respectively.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.OrderDetailDaiChuLiModel;

public interface OrderDetailDaiChuLiContract {
    interface OrderDetailDaiChuLiView<E extends BasePresenter> extends BaseView<E> {
        void hfwogdingdandetialSuccess(OrderDetailDaiChuLiModel orderDetailDaiChuLiModel);
        void hfwogdodingdanSuccess(BaseBean baseBean);
    }

    interface OrderDetailDaiChuLiPresenter extends BasePresenter {
        void hfwogdingdandetial(String order_id);
        void hfwogdodingdan(String order_id, String state, int type);
    }
}
