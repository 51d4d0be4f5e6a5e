/*
 * Combines the detail lookup also declared in JiabanRecordDetailContract with an approval request,
 * each paired with its own view callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiabanrecordDetailModel;

public interface JiabanspDetailContract {

    interface JiabanspDetailView<E extends BasePresenter> extends BaseView<E> {
        void getjiabandetailSuccess(JiabanrecordDetailModel jiabanrecordDetailModel);
        void shenpijiabanSuccess(BaseBean baseBean);
    }
    interface JiabanspDetailPresenter extends BasePresenter {
        void getjiabandetail(String baseIds);
        /**
         * Identifies the record by baseIds and passes type, status, suggest and auditUser as
         * strings; this interface does not constrain which type or status values are accepted.
         */
        void shenpijiaban(String baseIds,String type, String status,String suggest,String auditUser);
    }
}
