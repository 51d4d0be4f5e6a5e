/*
 * Declares a view/presenter pair with one request. It fetches orders by dining id, user id, type,
 * date and category, and returns a DiningHallOrderListModel through diningHallOrderListSuccess.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.DiningHallOrderListModel;

public interface CanTingOrderListContract {
    interface CanTingOrderListView<E extends BasePresenter> extends BaseView<E>{
        void diningHallOrderListSuccess(DiningHallOrderListModel data);
    }
    interface CanTingOrderListPresenter extends BasePresenter{
        void diningHallOrderList(String dining_id,String user_id,String type,String date,String category);
    }
}
