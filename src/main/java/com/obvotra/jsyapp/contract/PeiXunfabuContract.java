/*
 * Pairs a view with a presenter in which releasePeiXun takes a PostPeiXunfabuModel and
 * huaifuwanggetToken takes no arguments. The view's two callbacks receive a BaseBean and a
 * TokenModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostPeiXunfabuModel;
import com.obvotra.jsyapp.bean.TokenModel;

public interface PeiXunfabuContract {
    interface PeiXunfabuView<E extends BasePresenter> extends BaseView<E> {
        void releaseHunjiaSuccess(BaseBean baseBean);
        void huaifuwanggetTokenSuccess(TokenModel hfwFabuBean);
    }

    interface PeiXunfabuPresenter extends BasePresenter {
        void releasePeiXun(PostPeiXunfabuModel postPeiXunfabuModel);
        void huaifuwanggetToken();
    }
}
