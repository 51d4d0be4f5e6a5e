/*
 * Declares a view/presenter pair with one request: addBugRecord takes a console name and a
 * human_id, and the result arrives as a BugSbRecordBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BugSbRecordBean;

public interface BugSbRecordContract {

    interface BugSbRecordView<E extends BasePresenter> extends BaseView<E>{
        /**
         * The callback receives a page string that addBugRecord itself does not take.
         */
        void addBugRecordSuccess(BugSbRecordBean data, String page);
    }
    interface BugSbRecordPresenter extends BasePresenter{
        void addBugRecord(String console_name,String human_id);
    }
}
