/*
 * Pairs a presenter that takes one organ id with a view whose single callback receives an
 * HfwfuwuTypeModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HfwfuwuTypeModel;

public interface HfwServiceTypeListContract {
    interface HfwServiceTypeListPresenter extends BasePresenter {
        void getServiceType(String organId);
    }

    interface HfwServiceTypeListView<E extends BasePresenter> extends BaseView<E> {

        void getServiceTypeSuccess(HfwfuwuTypeModel hfwfuwuTypeModel);

    }
}
