/*
 * Pairs a presenter that posts nine string fields or asks for a token with a view receiving a
 * BaseBean or a TokenModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;

public interface HfwfuwufabuContract {
    interface HfwfuwufabuPresenter extends BasePresenter {
        /**
         * All nine parameters are Strings, so the compiler cannot catch arguments passed in the
         * wrong order.
         */
        void jsysetfwmsg(String organId,String ee, String charge, String key, String value, String price, String mobile, String pic, String servicesId);
        void huaifuwanggetToken();
    }

    interface HfwfuwufabuView<E extends BasePresenter> extends BaseView<E> {
        void jsysetfwmsgSuccess(BaseBean baseBean);
        void huaifuwanggetTokenSuccess(TokenModel tokenModel);
    }
}
