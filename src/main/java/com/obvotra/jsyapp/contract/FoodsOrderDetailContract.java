/*
 * Pairs foodsOrderDetail(id), answered with a FoodsOrderDetailModel, with foodsFahuo(id), answered
 * with a BaseBean; the foodsFahuo pair matches the one in DaiFaHuoContract.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.FoodsOrderDetailModel;

public interface FoodsOrderDetailContract {
    interface FoodsOrderDetailPresenter extends BasePresenter{
        void foodsOrderDetail(String id);
        void foodsFahuo(String id);
    }

    interface FoodsOrderDetailView<E extends BasePresenter> extends BaseView<E> {
        void foodsOrderDetailSuccess(FoodsOrderDetailModel model);
        void foodsFahuoSuccess(BaseBean model);

    }
}
