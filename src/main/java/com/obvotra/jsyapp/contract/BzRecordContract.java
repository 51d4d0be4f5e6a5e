/*
 * Declares a view/presenter pair with two list requests that both return a BzRecordModel. One
 * filters by staff number, staff id, status and record. The other filters by status and organ id.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BzRecordModel;

public interface BzRecordContract {

    interface BzRecordView<E extends BasePresenter> extends BaseView<E>{
        void PostXtjcbaoZhangListSuccess(BzRecordModel result);
        void getBZListSuccess(BzRecordModel result);
    }

    interface BzRecordPresenter extends BasePresenter{
        void PostXtjcbaoZhangList(String staff_number,String staff_id,String status, String record);
        void getBZList(String status,String organ_id);
    }
}
