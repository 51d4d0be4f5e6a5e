/*
 * Declares three presenter requests but only two view callbacks, so the requests do not map one to
 * one onto results. postCodeSuccess receives a BaseBean and postBindOpenidSuccess a LoginModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;

public interface WxLoginContract {
    interface WxLoginView<E extends BasePresenter> extends BaseView<E> {
        void postCodeSuccess(BaseBean baseBean);
        void postBindOpenidSuccess(LoginModel loginBean);
    }

    interface WxLoginPresenter extends BasePresenter {
        void PostGetCode(String mobile);
        void jsymobilebindwx(String mobile,String code,String openid);
        void jsyonekeybindwx(String userId,String openid);

    }
}
