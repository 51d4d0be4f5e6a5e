/*
 * Declares PostBinding with a user id, QR code URL and sys_user_id, and PostFindwxUser with a user
 * id. The view callbacks are BindingSuccess, which receives a BaseBean, and WxUserSuccess, which
 * receives a WxLieBiaoModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;

public interface WxjdFenpeiContract {
    interface WxjdFenpeiView<E extends BasePresenter> extends BaseView<E>{
        void BindingSuccess(BaseBean baseBean);
        void WxUserSuccess(WxLieBiaoModel wxLieBiaoModel);
    }
    interface WxjdFenpeiPresenter extends BasePresenter{
        void PostBinding(String userId,String qrcodeUrl,String sys_user_id);
        void PostFindwxUser(String userId);
    }
}
