/*
 * Declares a presenter whose PostGetCode takes a mobile string and whose jsyapprepass takes
 * mobile, password and code. Both view callbacks receive a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface WangjiPwdContract {
    interface WangjiPwdView<E extends BasePresenter> extends BaseView<E> {
        void PostGetCodeSuccess(BaseBean baseBean);
        void jsyapprepassSuccess(BaseBean baseBean);
    }

    interface WangjiPwdPresenter extends BasePresenter {
        void PostGetCode(String mobile);
        void jsyapprepass(String mobile,String password,String code);

    }
}
