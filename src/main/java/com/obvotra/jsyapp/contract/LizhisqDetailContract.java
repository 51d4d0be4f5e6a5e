/*
 * Pairs a presenter with a single request by id and a view whose one callback receives a
 * LiZhiDetailModel, the same bean type LizhispDetailContract's view receives.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.LiZhiDetailModel;

public interface LizhisqDetailContract {
    interface LizhisqDetailPresenter extends BasePresenter {
//离职申请详情
        void getljdetail(String  id);



       
    }
    interface LizhisqDetailView<E extends BasePresenter> extends BaseView<E> {
        void getljdetailSuccess(LiZhiDetailModel bean);



    }


}
