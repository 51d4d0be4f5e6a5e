/*
 * Mirrors BaoXiuXinXiBuChongPresenter method for method: details, device data, device serial list
 * and device addition. Each call goes to an xx-prefixed MainServiceQy method instead. The result
 * model types match the non-Xx presenter, and each non-null result goes to a view callback with
 * the same name. Errors hide progress after the base listener runs, and nothing persists between
 * calls.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.AddDeviceModel;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.bean.DeviceDataModel;
import com.obvotra.jsyapp.bean.SerialListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.BaoXiuXinXiBuChongXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BaoXiuXinXiBuChongXxPresenter implements BaoXiuXinXiBuChongXxContract.BaoXiuXinXiBuChongXxPresenter {
    private BaoXiuXinXiBuChongXxContract.BaoXiuXinXiBuChongXxView mView;
    private MainServiceQy mainService;

    public BaoXiuXinXiBuChongXxPresenter(BaoXiuXinXiBuChongXxContract.BaoXiuXinXiBuChongXxView mView) {
        this.mView = mView;
        mainService = new MainServiceQy(mView);
    }

    @Override
    public void PostBaoxiuDetails(String id) {
        // Calls xxPostBaoxiuDetails while keeping the interface name PostBaoxiuDetails.
        mainService.xxPostBaoxiuDetails(id, new ComResultListener<BaoXiuInfoModel>(mView) {
            @Override
            public void success(BaoXiuInfoModel baoXiuInfoModel) {
                if (baoXiuInfoModel != null) {
                    mView.BaoxiuDetailsSuccess(baoXiuInfoModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getDetailDeviceData(String id) {
        // xxgetDetailDeviceData yields the same DeviceDataModel type as the non-Xx path.
        mainService.xxgetDetailDeviceData(id, new ComResultListener<DeviceDataModel>(mView) {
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

    @Override
    public void getDetailDeviceSerialList(String shebei_id, String process_id) {
        // shebei_id comes before process_id, matching the order in which the view passes them.
        mainService.xxgetDetailDeviceSerialList(shebei_id, process_id, new ComResultListener<SerialListModel>(mView) {
            @Override
            public void success(SerialListModel serialListModel) {
                if (serialListModel != null) {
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
     * Six strings pass in order: id, yuangong_id, yuangong_name, gongzuoming, is_pass, cmd. The
     * name and is_pass fields exist only on this path.
     */
    @Override
    public void detailAddDevice(String id, String yuangong_id, String yuangong_name, String gongzuoming, String is_pass, String cmd) {
        mainService.xxdetailAddDevice(id, yuangong_id, yuangong_name, gongzuoming, is_pass, cmd, new ComResultListener<AddDeviceModel>(mView) {
            @Override
            public void success(AddDeviceModel addDeviceModel) {
                if (addDeviceModel != null) {
                    // A null AddDeviceModel ends the call with no view update.
                    mView.detailAddDeviceSuccess(addDeviceModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // The base listener runs first and shows the message, then progress is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
