/*
 * Declares a presenter with three requests keyed by userId and a view with a success callback for
 * each, plus one error callback for jsycheckuserlizhi.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface SetContract {
    interface SetPresenter extends BasePresenter {
        void  PostAddTuisongtoken(String userId, String regType, String versionType);

        void jsycheckuserlizhi(String userId);

        void  postZhuxiao(String userId);
    }

    interface SetView<E extends BasePresenter> extends BaseView<E> {

        void PostAddTuisongtokenSuccess(BaseBean baseBean);

        void jsycheckuserlizhiSuccess(BaseBean baseBean);

        /**
         * Unlike the other callbacks, this one receives a plain message string rather than a bean.
         */
        void jsycheckuserlizhiError(String message);

        void zhuxiaoSuccess(BaseBean baseBean);


    }
}
