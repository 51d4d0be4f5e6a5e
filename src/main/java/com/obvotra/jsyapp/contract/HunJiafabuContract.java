/*
 * Pairs a view with a presenter in which releaseHunjia takes a PostHunJiafabuModel and
 * huaifuwanggetToken takes no arguments. The view's two callbacks, named after these requests,
 * receive a BaseBean and a TokenModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostHunJiafabuModel;
import com.obvotra.jsyapp.bean.TokenModel;

public interface HunJiafabuContract {
    interface HunJiafabuView<E extends BasePresenter> extends BaseView<E> {
        void releaseHunjiaSuccess(BaseBean baseBean);
        void huaifuwanggetTokenSuccess(TokenModel hfwFabuBean);
    }

    interface HunJiafabuPresenter extends BasePresenter {
        void releaseHunjia(PostHunJiafabuModel postHunJiafabuModel);
        void huaifuwanggetToken();
    }
}
