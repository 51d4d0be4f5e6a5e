/*
 * Declares the same two requests and callbacks as UploadVoucherContract, including the success
 * callback that takes no argument, under separate interface names.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.TokenModelQy;

public interface UploadVoucherXxContract {
    interface UploadVoucherXxPresenter  extends BasePresenter {

        void getToken();

        void postUploadVoucher(String voucher, String money, String rkDh);
    }

    interface UploadVoucherXxView<E extends BasePresenter> extends  BaseView<E>{
        void getTokenSuccess(TokenModelQy model);

        void postUploadVoucherSuccess();
    }
}
