/*
 * Declares a view/presenter pair that matches BaoXiuXinXiBuChongContract method for method. The
 * only difference is in detailAddDevice, which also carries a problem description and a remark.
 * Each presenter request has a matching view callback with the same model types.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.AddDeviceModel;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.bean.DeviceDataModel;
import com.obvotra.jsyapp.bean.SerialListModel;

public interface BaoXiuXinXiBuChongXxContract {
    interface BaoXiuXinXiBuChongXxView<E extends BasePresenter> extends BaseView<E>{
        void getDetailDeviceDataSuccess(DeviceDataModel data);
        void SerialListSuccess(SerialListModel data);
        void BaoxiuDetailsSuccess(BaoXiuInfoModel data);
        void detailAddDeviceSuccess(AddDeviceModel data);
    }
    interface BaoXiuXinXiBuChongXxPresenter extends BasePresenter{
        void getDetailDeviceData(String id);
        void getDetailDeviceSerialList(String id,String serial_number);
        void PostBaoxiuDetails(String id);
        /**
         * Takes two more string arguments than the non-Xx version. The result still comes back as
         * an AddDeviceModel.
         */
        void detailAddDevice(String id,String founder,String human_id,String serial_number,String problemDescription,String remark);
    }
}
