/*
 * Pairs a presenter that takes an organ id and a page, both as strings, with a view whose single
 * callback receives an ErShouFangModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ErShouFangModel;

public interface ErShouFangContract {
    interface ErShouFangPresenter extends BasePresenter{
        void getershoufanglist(String organId, String page);
    }

    interface ErShouFangView<E extends BasePresenter> extends BaseView<E> {
        void getershoufanglistSuccess(ErShouFangModel erShouFangModel);

    }
}
