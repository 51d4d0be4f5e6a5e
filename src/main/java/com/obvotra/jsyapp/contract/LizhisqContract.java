/*
 * Pairs a presenter with two requests, one taking only a user id and one taking six Strings, with
 * a view declaring one Success callback for each.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RuzhiDateModel;

public interface LizhisqContract {
    interface LizhisqPresenter extends BasePresenter {

        void getJoinTime(String userId);

        /**
         * Six Strings in a row mean the compiler cannot catch a swapped startTime and endTime, so
         * callers must keep this order.
         */
        void addLeaveJob(String startTime,String endTime,String leaveType,String remark,String reason,String userId);


    }
    interface LizhisqView<E extends BasePresenter> extends BaseView<E> {
        void getJoinTimeSuccess(RuzhiDateModel bean );

        void addLeaveJobSuccess(BaseBean bean);


    }


}
