/*
 * Has the same shape as SheBeiListPresenter but routes getDetailDeviceList to
 * MainServiceQy.xxgetDetailDeviceList, returning a DeviceListModel to a view method of the same
 * name.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.DeviceListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.SheBeiListXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class SheBeiListXxPresenter implements SheBeiListXxContract.SheBeiListXxPresenter {
    private SheBeiListXxContract.SheBeiListXxView mView;
    private MainServiceQy mainService;
    public SheBeiListXxPresenter(SheBeiListXxContract.SheBeiListXxView mView){
        this.mView=mView;
        this.mainService=new MainServiceQy(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void getDetailDeviceList(String companyId, int pageindex, String keyword) {
        // The contract method name differs from the service method it calls; the company id, page
        // index and keyword are passed through unchanged.
        mainService.xxgetDetailDeviceList(companyId, pageindex, keyword, new ComResultListener<DeviceListModel>(mView) {
            @Override
            public void success(DeviceListModel deviceListModel) {
                // Only non-null models reach the view.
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
