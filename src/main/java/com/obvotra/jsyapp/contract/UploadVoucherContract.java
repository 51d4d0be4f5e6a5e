/*
 * Declares a presenter with a no-argument token request and a three-string voucher request, and a
 * view whose callbacks receive a TokenModelQy and nothing.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.TokenModelQy;

public interface UploadVoucherContract {
    interface UploadVoucherPresenter  extends BasePresenter {

        void getToken();

        void postUploadVoucher(String voucher, String money, String rkDh);
    }

    interface UploadVoucherView<E extends BasePresenter> extends  BaseView<E>{
        void getTokenSuccess(TokenModelQy model);

        void postUploadVoucherSuccess();
    }
}
