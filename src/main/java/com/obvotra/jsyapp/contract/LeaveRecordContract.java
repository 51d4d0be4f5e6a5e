/*
 * Pairs a record request filtered by userId and an activeTab string with the LeaveRecordSuccess
 * callback, which takes a QingjiajiluModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.QingjiajiluModel;

public interface LeaveRecordContract {

    interface LeaveRecordView<E extends BasePresenter> extends BaseView<E> {
        void LeaveRecordSuccess(QingjiajiluModel outCarModel);

    }
    interface LeaveRecordPresenter extends BasePresenter {
        void PostLeaveRecord(String userId, String activeTab);
    }
}
