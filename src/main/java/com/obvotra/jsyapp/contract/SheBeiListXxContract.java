/*
 * Declares the same presenter request, with userId, int page and originalCode, and the same
 * DeviceListModel callback as SheBeiListContract, under separate interface names.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.DeviceListModel;

public interface SheBeiListXxContract {
    interface SheBeiListXxPresenter extends BasePresenter {
        void getDetailDeviceList(String userId,int page,String originalCode);

    }

    interface SheBeiListXxView<E extends BasePresenter> extends BaseView<E> {

        void getDetailDeviceListSuccess(DeviceListModel model);

    }
}
