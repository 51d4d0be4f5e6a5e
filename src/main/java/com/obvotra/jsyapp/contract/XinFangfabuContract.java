/*
 * Contract for a publishing form with four presenter requests: a keyword lookup that yields a
 * XiaoquModel, submitting a PostXinFangfabuModel, loading SecondHouseDataModel data, and fetching
 * a TokenModel. Each request answers through the view method with the same name plus "Success",
 * and only success callbacks are declared here.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostXinFangfabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XiaoquModel;

public interface XinFangfabuContract {

    interface XinFangfabuView<E extends BasePresenter> extends BaseView<E> {
        void getxiaoqumsgSuccess(XiaoquModel xiaoquModel);
        void releaseHouseSuccess(BaseBean xiaoquModel);
        void secondHouseDataSuccess(SecondHouseDataModel secondHouseDataModel);
        void huaifuwanggetTokenSuccess(TokenModel secondHouseDataModel);
    }

    interface XinFangfabuPresenter extends BasePresenter {
        void getxiaoqumsg(String keywords);
        /**
         * The outcome of releaseHouse arrives only as a plain BaseBean, not as a model of the
         * saved entry.
         */
        void releaseHouse(PostXinFangfabuModel postXinFangfabuModel);
        void secondHouseData();
        void huaifuwanggetToken();
    }
}
