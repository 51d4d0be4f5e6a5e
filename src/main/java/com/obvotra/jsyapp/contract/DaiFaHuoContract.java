/*
 * Pairs foodsFahuo(id), answered by foodsFahuoSuccess with a plain BaseBean, with
 * qiyeOrderList(id, type, id2), answered by qiyeOrderListSuccess with a QiyeOrderListModel;
 * FoodsOrderDetailContract declares the same foodsFahuo request and callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QiyeOrderListModel;

public interface DaiFaHuoContract {
    interface DaiFaHuoPresenter extends BasePresenter{
        void foodsFahuo(String id);
        void qiyeOrderList(String id,String type,String id2);
    }

    interface DaiFaHuoView<E extends BasePresenter> extends BaseView<E> {
        void foodsFahuoSuccess(BaseBean model);
        void qiyeOrderListSuccess(QiyeOrderListModel model);

    }
}
