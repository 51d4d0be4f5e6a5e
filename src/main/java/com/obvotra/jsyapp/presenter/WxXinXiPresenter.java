/*
 * Requests data for a repbillid through MainServiceQy.PostGetWxData and hands the WxDataModel to
 * the view's GetWxDataSuccess. The field is named mainService but holds a MainServiceQy.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxDataModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.WxXinXiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxXinXiPresenter implements WxXinXiContract.WxXinXiPresenter{

    private MainServiceQy mainService;
    private WxXinXiContract.WxXinXiView mView;

    public WxXinXiPresenter(WxXinXiContract.WxXinXiView view) {
        this.mView = view;
        mainService = new MainServiceQy(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostGetWxData(String repbillid) {
        // repbillid goes to the service unchanged, and only a non-null WxDataModel reaches the
        // view.
        mainService.PostGetWxData(repbillid,new ComResultListener<WxDataModel>(mView) {
            @Override
            public void success(WxDataModel wxDataModel) {
                if (wxDataModel != null)
                    mView.GetWxDataSuccess(wxDataModel);
            }


            @Override
            public void error(int errorCode, String msg) {
                // Base handling first, toasting msg, then hide progress.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

}
