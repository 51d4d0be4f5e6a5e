/*
 * Contract for a publishing form with three presenter requests: submitting a
 * PostZhuangXiufabuModel, loading SecondHouseDataModel data, and fetching a TokenModel. Each
 * request reports back through the view method of the same name plus "Success".
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostZhuangXiufabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;

public interface ZhuangXiufabuContract {

    interface ZhuangXiufabuView<E extends BasePresenter> extends BaseView<E> {
        void jsy_fabuzhuangxiuSuccess(BaseBean baseBean);
        void secondHouseDataSuccess(SecondHouseDataModel secondHouseDataModel);
        void huaifuwanggetTokenSuccess(TokenModel secondHouseDataModel);
    }

    interface ZhuangXiufabuPresenter extends BasePresenter {
        /**
         * The result of the submission is only a BaseBean passed to jsy_fabuzhuangxiuSuccess.
         */
        void jsy_fabuzhuangxiu(PostZhuangXiufabuModel zhuangXiufabuModel);
        void secondHouseData();
        void huaifuwanggetToken();
    }
}
