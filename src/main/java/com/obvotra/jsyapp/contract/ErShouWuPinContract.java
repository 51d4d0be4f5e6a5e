/*
 * Pairs a presenter that takes an organ id and a page, both as strings, with a view whose single
 * callback receives an ErShouWuPinModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ErShouWuPinModel;

public interface ErShouWuPinContract {
    interface ErShouWuPinPresenter extends BasePresenter{
        void hfw_getorgansecondwupin(String organId, String page);
    }

    interface ErShouWuPinView<E extends BasePresenter> extends BaseView<E> {
        void hfw_getorgansecondwupinSuccess(ErShouWuPinModel erShouCheModel);

    }
}
