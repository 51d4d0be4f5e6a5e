/*
 * Pairs getDataCenter(id) with getDataCenterSuccess, which hands the view a DatacenterModel; the
 * view's type parameter E ties it to a BasePresenter subtype.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.DatacenterModel;

public interface DatacenterContract {
    interface DatacenterPresenter extends BasePresenter{
        void getDataCenter(String id);
    }

    interface DatacenterView<E extends BasePresenter> extends BaseView<E> {
        void getDataCenterSuccess(DatacenterModel model);
    }
}
