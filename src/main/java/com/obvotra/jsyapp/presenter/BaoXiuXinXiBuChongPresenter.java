/*
 * Drives a screen that loads a record's details, its device data and a device serial list, and
 * submits a device addition, each through MainServiceQy with one request per method. Every call is
 * asynchronous and forwards its typed model to its own view callback, but only when the model is
 * non-null. The presenter holds no ids or results between calls, so the order, such as loading
 * details before adding a device, is up to the view. Its Xx counterpart has the same shape but
 * calls xx-prefixed service methods and sends more fields when adding.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.AddDeviceModel;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.bean.DeviceDataModel;
import com.obvotra.jsyapp.bean.SerialListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.BaoXiuXinXiBuChongContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BaoXiuXinXiBuChongPresenter implements BaoXiuXinXiBuChongContract.BaoXiuXinXiBuChongPresenter {
    private BaoXiuXinXiBuChongContract.BaoXiuXinXiBuChongView mView;
    private MainServiceQy mainService;

    public BaoXiuXinXiBuChongPresenter(BaoXiuXinXiBuChongContract.BaoXiuXinXiBuChongView mView) {
        this.mView = mView;
        mainService = new MainServiceQy(mView);
    }

    @Override
    public void PostBaoxiuDetails(String id) {
        // id is the only parameter, and the BaoXiuInfoModel comes back through
        // BaoxiuDetailsSuccess.
        mainService.PostBaoxiuDetails(id, new ComResultListener<BaoXiuInfoModel>(mView) {
            @Override
            public void success(BaoXiuInfoModel baoXiuInfoModel) {
                if (baoXiuInfoModel != null) {
                    mView.BaoxiuDetailsSuccess(baoXiuInfoModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // Every error path here runs the base listener first, which shows the message,
                // then hides progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getDetailDeviceData(String id) {
        // Device data is fetched with its own single id and has its own view callback, so it can
        // load separately from the details.
        mainService.getDetailDeviceData(id, new ComResultListener<DeviceDataModel>(mView) {
            @Override
            public void success(DeviceDataModel deviceDataModel) {
                if (deviceDataModel != null) {
                    mView.getDetailDeviceDataSuccess(deviceDataModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * shebei_id and process_id go to the service in that order, so the view must have both before
     * asking for the list.
     */
    @Override
    public void getDetailDeviceSerialList(String shebei_id, String process_id) {
        mainService.getDetailDeviceSerialList(shebei_id, process_id, new ComResultListener<SerialListModel>(mView) {
            @Override
            public void success(SerialListModel serialListModel) {
                if (serialListModel != null) {
                    // A non-null SerialListModel is passed unchanged to SerialListSuccess.
                    mView.SerialListSuccess(serialListModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * Four strings go through in order, with cmd last; unlike the Xx version, this call sends no
     * employee name and no is_pass.
     */
    @Override
    public void detailAddDevice(String id, String yuangong_id, String gongzuoming, String cmd) {
        mainService.detailAddDevice(id, yuangong_id, gongzuoming, cmd, new ComResultListener<AddDeviceModel>(mView) {
            @Override
            public void success(AddDeviceModel addDeviceModel) {
                if (addDeviceModel != null) {
                    // The view receives the AddDeviceModel returned by the service rather than a
                    // plain BaseBean.
                    mView.detailAddDeviceSuccess(addDeviceModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * Empty: no setup is required before these calls.
     */
    @Override
    public void start() {

    }
}
