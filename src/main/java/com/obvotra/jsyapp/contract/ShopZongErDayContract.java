/*
 * Pairs a view with a presenter whose hfwgetxiaoshoumoney request takes user_id, start and end as
 * Strings; the view's callback receives a ShopZongErDayModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ShopZongErDayModel;

public interface ShopZongErDayContract {
    interface ShopZongErDayView<E extends BasePresenter> extends BaseView<E> {
        void hfwgetxiaoshoumoneySuccess(ShopZongErDayModel baseBean);
    }

    interface ShopZongErDayPresenter extends BasePresenter {
        void hfwgetxiaoshoumoney(String user_id,String start,String end);
    }
}
