/*
 * Declares a presenter with three requests and a view with one BaseBean callback for each.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface SureChangePhoneContract {
    interface SureChangePhonePresenter extends BasePresenter {
        void getZlkSendyanzhengma(String phone);

        /**
         * userId, phone and code are passed together in one call.
         */
        void getZlkChangeMobile(String userId, String phone, String code);

        /**
         * It has the same signature as PostAddTuisongtoken in SetContract, and so does its
         * callback.
         */
        void PostAddTuisongtoken(String userId, String regType, String versionType);

    }

    interface SureChangePhoneView<E extends BasePresenter> extends BaseView<E> {

        void getZlkSendyanzhengmaSuccess(BaseBean baseBean);

        void getZlkChangeMobileSuccess(BaseBean baseBean);

        void PostAddTuisongtokenSuccess(BaseBean model);

    }
}
