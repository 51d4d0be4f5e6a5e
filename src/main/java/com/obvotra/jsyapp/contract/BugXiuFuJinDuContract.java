/*
 * Declares a view/presenter pair with one request. It lists items for one human_id and returns a
 * BugXiuFuJinDuBean through the matching success callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BugXiuFuJinDuBean;

public interface BugXiuFuJinDuContract {

    interface BugXiuFuJinDuView<E extends BasePresenter> extends BaseView<E>{
        void yanfabug_getappreportbuglistSuccess(BugXiuFuJinDuBean data);
    }
    interface BugXiuFuJinDuPresenter extends BasePresenter{
        void yanfabug_getappreportbuglist(String human_id);
    }
}
