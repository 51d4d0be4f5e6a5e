/*
 * Pairs the presenter request getAppDangYuan, which takes a user id and a token, with the view
 * callback that receives its ZbmemberModel result on success.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZbmemberModel;

public interface ZhibumemberContract {
    interface ZhibumemberView<E extends BasePresenter> extends BaseView<E> {

        void getAppDangYuanSuccess(ZbmemberModel baseBean);
    }

    interface ZhibumemberPresenter extends BasePresenter {

        void getAppDangYuan(String userId, String token);

    }
}
