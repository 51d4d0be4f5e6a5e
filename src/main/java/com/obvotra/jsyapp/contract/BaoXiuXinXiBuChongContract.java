/*
 * Declares a view/presenter pair with four requests, each keyed by a record id and each answered
 * by its own view callback. They load device data, list serials filtered by a serial number, load
 * details as a BaoXiuInfoModel, and add a device.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.AddDeviceModel;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.bean.DeviceDataModel;
import com.obvotra.jsyapp.bean.SerialListModel;

public interface BaoXiuXinXiBuChongContract {

    interface BaoXiuXinXiBuChongView<E extends BasePresenter> extends BaseView<E>{
        void getDetailDeviceDataSuccess(DeviceDataModel data);
        void SerialListSuccess(SerialListModel data);
        void BaoxiuDetailsSuccess(BaoXiuInfoModel data);
        void detailAddDeviceSuccess(AddDeviceModel data);
    }
    interface BaoXiuXinXiBuChongPresenter extends BasePresenter{
        void getDetailDeviceData(String id);
        void getDetailDeviceSerialList(String id,String serial_number);
        void PostBaoxiuDetails(String id);
        /**
         * Sends founder, human_id and serial number for the record id. The Xx variant of this
         * contract also sends a problem description and a remark.
         */
        void detailAddDevice(String id,String founder,String human_id,String serial_number);
    }
}
