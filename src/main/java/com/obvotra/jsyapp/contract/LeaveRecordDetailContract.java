/*
 * Declares three requests, a detail lookup by userId and id, an approval by baseIds, type and
 * status, and PostInfoRead by baseIds, each paired by name with a success callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QingjiaInfoModel;
import com.obvotra.jsyapp.bean.TongzhintoyModel;

public interface LeaveRecordDetailContract {

    interface LeaveRecordDetailView<E extends BasePresenter> extends BaseView<E> {
        void PostLeaveDetailseSuccess(QingjiaInfoModel outCarModel);
        void PostApproveSuccess(BaseBean baseBean);
        void PostInfoReadSuccess(TongzhintoyModel tongzhintoyModel);
    }
    interface LeaveRecordDetailPresenter extends BasePresenter {
        void PostLeaveDetailse(String userId, String id);
        void PostApprove(String baseIds,String type, String status);
        /**
         * Shares its name, argument and TongzhintoyModel callback with JiayouinfoContract.
         */
        void PostInfoRead(String baseIds);
    }
}
