/*
 * Submit request taking a user id and a title, with a view callback that receives the BaseBean
 * result.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface YhfkContract {
    interface  YhfkView<E extends BasePresenter> extends BaseView<E> {
        void addyonghufankuiSuccess(BaseBean fankui);
    }
    interface YhfkPresenter extends BasePresenter{
     void postaddyonghufankui(String userId, String title);
    }
}
