/*
 * Declares a presenter with one no-argument request and a view whose only callback receives a
 * TokenModel, not the TokenModelQy of the voucher contracts.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.TokenModel;

public interface VideoEditContract {
    interface VideoEditPresenter  extends BasePresenter {

        void huaifuwanggetToken();
    }

    interface VideoEditView<E extends BasePresenter> extends  BaseView<E>{

        void huaifuwanggetTokenSuccess(TokenModel orderKillResponse);
    }
}
