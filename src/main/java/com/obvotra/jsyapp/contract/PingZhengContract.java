/*
 * Pairs a presenter with one request taking a shopId and a view whose one callback receives a
 * VoucherModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.VoucherModel;

public interface PingZhengContract {
    interface PingZhengPresenter extends BasePresenter {
        void PostGetVoucher(String shopId );
    }
    interface PingZhengView<E extends BasePresenter> extends BaseView<E> {
        void GetVoucherSuccess(VoucherModel bean );
    }


}
