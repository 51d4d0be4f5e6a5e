/*
 * Requests one page of a company's device list, filtered by keyword, from MainServiceQy rather
 * than MainService, and hands a non-null DeviceListModel to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.DeviceListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.SheBeiListContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class SheBeiListPresenter implements SheBeiListContract.SheBeiListPresenter {
    private SheBeiListContract.SheBeiListView mView;
    private MainServiceQy mainService;
    public SheBeiListPresenter(SheBeiListContract.SheBeiListView mView){
        this.mView=mView;
        this.mainService=new MainServiceQy(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void getDetailDeviceList(String companyId, int pageindex, String keyword) {
        mainService.getDetailDeviceList(companyId, pageindex, keyword, new ComResultListener<DeviceListModel>(mView) {
            @Override
            public void success(DeviceListModel deviceListModel) {
                // A null list model is dropped without notifying the view.
                if(deviceListModel!=null) {
                    mView.getDetailDeviceListSuccess(deviceListModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, message shown, then progress hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
