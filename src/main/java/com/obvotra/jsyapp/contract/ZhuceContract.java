/*
 * Pairs two presenter requests with their view callbacks. PostUserzhuce sends a registration
 * value, a code, two password strings and a yaoqingma value, and is answered by a ZhuceModel on
 * success or by an argument-less error call. PostGetCode sends a mobile number and is answered
 * with a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhuceModel;

public interface ZhuceContract {
    interface ZhuceView<E extends BasePresenter> extends BaseView<E> {

        void PostUserzhuceSuccess(ZhuceModel baseBean);

        void PostUserzhuceError();

        void PostGetCodeSuccess(BaseBean baseBean);
    }

    interface ZhucePresenter extends BasePresenter {

        void PostUserzhuce(String registration,String code,String new_password,String qrpassword, String yaoqingma);

        void PostGetCode(String mobile);
    }
}
