/*
 * Declares a presenter with one request keyed by department_id and a view whose only callback
 * receives a TxlbumenModel, the model TxlBumenContract also uses.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.TxlbumenModel;

public interface TongxunluContract {
    interface TongxunluPresenter extends BasePresenter {
        void postallBumenList(String department_id);
    }

    interface TongxunluView<E extends BasePresenter> extends BaseView<E> {

        void TongxunluSuccess(TxlbumenModel model);

    }
}
