/*
 * Pairs a view with a presenter in which hfw_fabu_huodong takes a PostHuoDongFaBuModel and
 * huaifuwanggetToken takes no arguments. Each request has a view callback named after it, carrying
 * a BaseBean or a TokenModel respectively.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostHuoDongFaBuModel;
import com.obvotra.jsyapp.bean.TokenModel;

public interface HuoDongfabuContract {
    interface HuoDongfabuView<E extends BasePresenter> extends BaseView<E> {
        void hfw_fabu_huodongSuccess(BaseBean baseBean);
        void huaifuwanggetTokenSuccess(TokenModel hfwFabuBean);
    }

    interface HuoDongfabuPresenter extends BasePresenter {
        void hfw_fabu_huodong(PostHuoDongFaBuModel postHuoDongFaBuModel);
        void huaifuwanggetToken();
    }
}
