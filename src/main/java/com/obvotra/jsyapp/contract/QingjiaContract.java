/*
 * Pairs a presenter of three requests with a view that declares only two callbacks, receiving a
 * BaseBean and a QingjiacountModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QingjiacountModel;

public interface QingjiaContract {
    interface QingjiaPresenter extends BasePresenter {
//请假申请
        void PostNoteForLeave( String leaveType, String startTime, String endTime, String content, String userId, String userName, String remark);
//剩余刷假时间
        void PostQjCount(String UserId  );

//批假
        void PostLeaveModification( String audId, String appType, String pageNo, String pageSize, String menuChildId, String audZt, String otherEmp);

       
    }
    interface QingjiaView<E extends BasePresenter> extends BaseView<E> {
        void PostNoteForLeaveSuccess(BaseBean bean);
        void PostPostQjCountSuccess(QingjiacountModel bean);


    }


}
