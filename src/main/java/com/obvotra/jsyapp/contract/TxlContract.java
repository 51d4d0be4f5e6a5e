/*
 * Declares a presenter with one request keyed by companyId and a view whose only callback receives
 * a TxlModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.TxlModel;

public interface TxlContract {
    interface TxlPresenter extends BasePresenter {
        void postTxlList(String companyId);
    }

    interface TxlView<E extends BasePresenter> extends BaseView<E> {

        void TxlSuccess(TxlModel model);

    }
}
