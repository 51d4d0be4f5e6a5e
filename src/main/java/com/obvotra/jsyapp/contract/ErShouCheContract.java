/*
 * Pairs a presenter that takes an organ id and a page, both as strings, with a view whose single
 * callback receives an ErShouCheModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ErShouCheModel;

public interface ErShouCheContract {
    interface ErShouChePresenter extends BasePresenter{
        void getorgansecondcar(String organId, String page);
    }

    interface ErShouCheView<E extends BasePresenter> extends BaseView<E> {
        void getErShouChelistSuccess(ErShouCheModel erShouCheModel);

    }
}
