/*
 * Pairs getAccountsList(orderId), answered with a ZhanghuModel, with payMoneyInfo, which takes six
 * Strings including money and is answered with a BaseBean. Because the amount travels as text, the
 * caller must format the number before this call.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhanghuModel;

public interface FukuanContract {
    interface FukuanPresenter extends BasePresenter{
        void getAccountsList(String orderId);
        void payMoneyInfo(String  payOrderId, String  money,String  Subject,String  PayCode,String  ClientID,String  OrderType);
    }

    interface FukuanView<E extends BasePresenter> extends BaseView<E> {
        void getAccountsListSuccess(ZhanghuModel model);
        void payMoneyInfoSuccess(BaseBean model);
    }
}
