/*
 * Pairs a presenter with four requests with a view that has four callbacks, which take a
 * SecondHouseDataModel, a XiaoquModel, a BaseBean and a TokenModel. The four requests are a
 * no-argument secondHouseData call, a lookup by city id, a release of a PostErShouFangfabuModel,
 * and a token request.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostErShouFangfabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XiaoquModel;

public interface ErShouFangfabuContract {
    interface ErShouFangfabuPresenter extends BasePresenter {
        void secondHouseData();
        void getxiaoqumsg(String cityId);

        void releaseSecondHouse(PostErShouFangfabuModel postErShouFangfabuModel);

        void huaifuwanggetToken();
    }

    interface ErShouFangfabuView<E extends BasePresenter> extends BaseView<E> {
        void secondHouseDataSuccess(SecondHouseDataModel secondHouseDataModel);
        void getxiaoqumsgSuccess(XiaoquModel model);
        /**
         * Receives the BaseBean result, which is the only plain-bean callback in this view.
         */
        void hfw_fabu_huodongSuccess(BaseBean baseBean);
        void huaifuwanggetTokenSuccess(TokenModel model);
    }
}
