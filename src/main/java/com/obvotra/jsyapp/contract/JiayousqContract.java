/*
 * Declares four presenter requests, a token fetch, an apply call, a lookup by id and an update
 * carrying an OilUpdBody, each with a success callback named after it on the view.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BaseBean2;
import com.obvotra.jsyapp.bean.OilUpdBody;
import com.obvotra.jsyapp.bean.TokenModel;

public interface JiayousqContract {

    interface JiayousqView<E extends BasePresenter> extends BaseView<E> {
        void getTokenSuccess(TokenModel outCarModel);
        void PostoilApplySuccess(BaseBean baseBean);
        /**
         * Receives a BaseBean2 rather than the BaseBean used by the apply and update callbacks.
         */
        void newoil_getpricebiliSuccess(BaseBean2 baseBean2);
        void dooiloverupSuccess(BaseBean baseBean);
    }
    interface JiayousqPresenter extends BasePresenter {
        void getToken();
        /**
         * Mileage, oil amounts and price are strings, so numeric formatting falls to the caller.
         */
        void PostoilApply(String licensePlateNum, String mileage, String refuelOil, String refuelPrice, String remainOil, String remark);
        void newoil_getpricebili(String id);
        void dooiloverup(OilUpdBody oilUpdBody);
    }
}
