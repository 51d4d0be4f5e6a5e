/*
 * Contract whose presenter has two requests but whose view has one callback, taking a
 * JymanagersprModel; only postsearchDepartStaff has a matching callback declared here.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JymanagersprModel;

public interface XzjiayousprContract {

    interface  XzjiayousprView<E extends BasePresenter> extends BaseView<E> {
        void postsearchDepartStaffSuccess(JymanagersprModel jymanageupModel);
    }
    interface XzjiayousprPresenter extends BasePresenter{
      void postsearchDepartStaff(String userId, String sss, String pageSize);
      void getBossList(String userId);
    }
}
