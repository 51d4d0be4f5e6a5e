/*
 * Declares a view/presenter pair with two requests. postupdatePasswd sends a new and an old
 * password, and its success callback carries no data. PostAddTuisongtoken sends a code, push token
 * and human_id, and gets back a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface ChangePasswordContract {

    interface ChangePasswordView<E extends BasePresenter> extends BaseView<E>{
        void updatePasswdSuccess();
        void PostAddTuisongtokenSuccess(BaseBean bean);
    }

    interface ChangePasswordPresenter extends BasePresenter{
        void postupdatePasswd(String postupdatePasswd,String password,String old_password);

        /**
         * Separate from the password change; its result arrives in PostAddTuisongtokenSuccess.
         */
        void PostAddTuisongtoken(String code,String push_token,String human_id);
    }
}
