/*
 * Repeats PingZhengContract's single shopId request and VoucherModel callback under separately
 * named presenter and view interfaces.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.VoucherModel;

public interface PingZhengXxContract {
    interface PingZhengXxPresenter extends BasePresenter {
        void PostGetVoucher(String shopId );
    }
    interface PingZhengXxView<E extends BasePresenter> extends BaseView<E> {
        void GetVoucherSuccess(VoucherModel bean );
    }


}
