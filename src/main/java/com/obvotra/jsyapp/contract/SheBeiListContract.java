/*
 * Declares a presenter with one paged request and a view whose only callback receives a
 * DeviceListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.DeviceListModel;

public interface SheBeiListContract {
    interface SheBeiListPresenter extends BasePresenter {
        /**
         * page is an int here, unlike the string paging values used by other contracts.
         */
        void getDetailDeviceList(String userId, int page, String originalCode);

    }

    interface SheBeiListView<E extends BasePresenter> extends BaseView<E> {

        void getDetailDeviceListSuccess(DeviceListModel model);

    }
}
