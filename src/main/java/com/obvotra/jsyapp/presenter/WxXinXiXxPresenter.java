/*
 * Follows the same shape and model type as WxXinXiPresenter, but its PostGetWxData calls
 * MainServiceQy.xxPostGetWxData instead of PostGetWxData. The view therefore receives a
 * WxDataModel through the same GetWxDataSuccess method, from a different service call.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxDataModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.WxXinXiXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxXinXiXxPresenter implements WxXinXiXxContract.WxXinXiXxPresenter{

    private MainServiceQy mainService;
    private WxXinXiXxContract.WxXinXiXxView mView;

    public WxXinXiXxPresenter(WxXinXiXxContract.WxXinXiXxView view) {
        this.mView = view;
        mainService = new MainServiceQy(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostGetWxData(String repbillid) {
        // The contract method PostGetWxData maps here to xxPostGetWxData.
        mainService.xxPostGetWxData(repbillid,new ComResultListener<WxDataModel>(mView) {
            @Override
            public void success(WxDataModel wxDataModel) {
                if (wxDataModel != null)
                    mView.GetWxDataSuccess(wxDataModel);
            }


            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
