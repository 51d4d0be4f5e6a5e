/*
 * Pairs a presenter interface of three string-keyed requests with a view interface of three
 * Success callbacks: one takes a LiZhiDetailModel, one a BaseBean and one a QianZiModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LiZhiDetailModel;
import com.obvotra.jsyapp.bean.QianZiModel;

public interface LizhispDetailContract {
    interface LizhispDetailPresenter extends BasePresenter {
//离职请假详情
        void getljdetail(String  id);
//跟随离职请假审批
        void leaderCheckleavejob(String  leaveId,String  checkStatus,String  remark,String  leaderId,String  userId );
        //获取手签图片
        void getShouqianzi(String userId);
    }
    interface LizhispDetailView<E extends BasePresenter> extends BaseView<E> {
        void getljdetailSuccess(LiZhiDetailModel bean);
        void leaderCheckleavejobSuccess(BaseBean bean);
        void getShouqianziSuccess(QianZiModel bean);
    }


}
