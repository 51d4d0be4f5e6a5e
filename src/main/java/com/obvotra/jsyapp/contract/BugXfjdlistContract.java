/*
 * Declares a view/presenter pair with one request. It lists items by id, status and human_id, and
 * returns a BugxfjdPersonBean through the matching success callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BugxfjdPersonBean;

public interface BugXfjdlistContract {
    interface BugXfjdlistView<E extends BasePresenter> extends BaseView<E>{
        void yanfabug_getpcbuglistSuccess(BugxfjdPersonBean data);
    }
    interface BugXfjdlistPresenter extends BasePresenter{
        void yanfabug_getpcbuglist(String id,String status,String human_id);
    }
}
