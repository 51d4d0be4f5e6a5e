/*
 * Contract for a publishing form with four requests: a keyword lookup of XiaoquModel data,
 * submitting a PostZuFangfabuModel through releaseRentingHouse, loading SecondHouseDataModel data,
 * and fetching a TokenModel. Every request has a same-named Success method on the view, and no
 * failure callbacks are declared here.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostZuFangfabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XiaoquModel;

public interface ZuFangfabuContract {

    interface ZuFangfabuView<E extends BasePresenter> extends BaseView<E> {
        void getxiaoqumsgSuccess(XiaoquModel xiaoquModel);
        void releaseRentingHouseSuccess(BaseBean xiaoquModel);
        void secondHouseDataSuccess(SecondHouseDataModel secondHouseDataModel);
        void huaifuwanggetTokenSuccess(TokenModel secondHouseDataModel);
    }

    interface ZuFangfabuPresenter extends BasePresenter {
        void getxiaoqumsg(String keywords);
        /**
         * Like the other submissions, the outcome is only a BaseBean given to
         * releaseRentingHouseSuccess.
         */
        void releaseRentingHouse(PostZuFangfabuModel postZuFangfabuModel);
        void secondHouseData();
        void huaifuwanggetToken();
    }
}
