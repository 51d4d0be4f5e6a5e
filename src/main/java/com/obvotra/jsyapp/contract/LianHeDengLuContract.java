/*
 * Pairs a bind request carrying headimgurl, nickname and smsCode strings with the view callback
 * that receives a LoginModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.LoginModel;

public interface LianHeDengLuContract {

    interface LianHeDengLuView<E extends BasePresenter> extends BaseView<E> {
        void bindWeixinSuccess(LoginModel loginModel);
    }
    interface LianHeDengLuPresenter extends BasePresenter {
        void postbindWeixin(String headimgurl,String  nickname,String  smsCode);
    }
}
