/*
 * Declares a presenter with one request keyed by companyId and a view whose only callback receives
 * a TxlbumenModel, as in TongxunluContract.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.TxlbumenModel;

public interface TxlBumenContract {
    interface TxlBumenPresenter extends BasePresenter {
        void postallBumenList(String companyId);
    }

    interface TxlBumenView<E extends BasePresenter> extends BaseView<E> {

        void TxlBumenSuccess(TxlbumenModel model);

    }
}
