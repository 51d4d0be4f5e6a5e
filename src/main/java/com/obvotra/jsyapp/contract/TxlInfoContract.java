/*
 * Declares a presenter with one request keyed by userId and a view with a TxlInfoModel callback
 * and an error callback that takes no argument.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.TxlInfoModel;

public interface TxlInfoContract {
    interface TxlInfoPresenter extends BasePresenter {
        void postTxlInfo(String userId);
    }

    interface TxlInfoView<E extends BasePresenter> extends BaseView<E> {

        void TxlInfoSuccess(TxlInfoModel model);

        void TxlInfoError();

    }
}
