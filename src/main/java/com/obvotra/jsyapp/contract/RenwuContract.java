/*
 * Pairs a presenter of two user-id requests with a view of two callbacks that receive a RenwuModel
 * and a TongzhiweiduModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.RenwuModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;

public interface RenwuContract {
    interface RenwuPresenter extends BasePresenter {
        //获取工作任务列表
        void getGzTaskList(String userId,String status,String state);
     //获取未读消息数量
        void GetAllUnreadCounts(String userId);


    }
    interface RenwuView<E extends BasePresenter> extends BaseView<E> {
        void gzTaskListSuccess(RenwuModel bean);
        void GetAllUnreadCountsSuccess(TongzhiweiduModel bean);


    }


}
