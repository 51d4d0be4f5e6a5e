/*
 * Pairs getFinanceStatus, whose request carries only a single String id, with
 * getFinanceStatusSuccess, which delivers a FinancestatusModel to the view.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.FinancestatusModel;

public interface FinancestatusContract {
    interface FinancestatusPresenter extends BasePresenter{
        void getFinanceStatus(String id);
    }

    interface FinancestatusView<E extends BasePresenter> extends BaseView<E> {
        void getFinanceStatusSuccess(FinancestatusModel model);
    }
}
