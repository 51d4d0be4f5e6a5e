/*
 * Declares the presenter and view pair for a screen. PostBinding takes three String arguments and
 * PostFindwxUser takes one, while the view offers BindingSuccess with a BaseBean and WxUserSuccess
 * with a WxLieBiaoModel for delivering their results.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;

public interface ChooseWxXxContract {
    interface ChooseWxXxPresenter extends BasePresenter{
        void PostBinding(String id,String tag,String type);
        void PostFindwxUser(String types);
    }

    interface ChooseWxXxView<E extends BasePresenter> extends BaseView<E> {
        void BindingSuccess(BaseBean model);
        void WxUserSuccess(WxLieBiaoModel model);
    }
}
