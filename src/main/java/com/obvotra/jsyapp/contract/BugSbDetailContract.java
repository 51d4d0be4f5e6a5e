/*
 * Declares a view/presenter pair with one request: addBugDetail(id, human_id) returns a
 * BugSbDetailBean through addBugDetailSuccess.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BugSbDetailBean;

public interface BugSbDetailContract {
    interface BugSbDetailView<E extends BasePresenter> extends BaseView<E>{
        void addBugDetailSuccess(BugSbDetailBean data);
    }
    interface BugSbDetailPresenter extends BasePresenter{
        void addBugDetail(String id,String human_id);
    }
}
