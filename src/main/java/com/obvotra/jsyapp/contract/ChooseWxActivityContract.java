/*
 * Declares a view/presenter pair with two requests. PostFindwxUser takes a code and returns a
 * WxLieBiaoModel. PostBinding sends an openid, union id and staff number, and returns a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;

public interface ChooseWxActivityContract {

    interface ChooseWxActivityView<E extends BasePresenter> extends BaseView<E> {
        void WxUserSuccess(WxLieBiaoModel data);
        void BindingSuccess(BaseBean data);
    }

    interface ChooseWxActivityPresenter extends BasePresenter {
        void PostBinding(String openid,String union_id,String use_staff_number);
        /**
         * Takes only a code; the list it returns arrives in WxUserSuccess.
         */
        void PostFindwxUser(String code);
    }
}
