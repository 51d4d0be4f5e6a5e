/*
 * Fetches a WXUserModel for one member through MainServiceQy's xxPostGetWXUser and hands any
 * non-null result to the view. On error, the base listener handling runs before progress is
 * hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WXUserModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.GongChengShiXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class GongChengShiXxPresenter implements GongChengShiXxContract.GongChengShiXxPresenter {

    private GongChengShiXxContract.GongChengShiXxView mView;
    private MainServiceQy mainService;

    public GongChengShiXxPresenter(GongChengShiXxContract.GongChengShiXxView view){
        this.mView = view;
        mainService = new MainServiceQy(view);
    }
    @Override
    public void start() {

    }

    @Override
    public void PostGetWXUser(String memberId) {
        // This differs from GongChengShiPresenter only in the service method. The view interface
        // and the GetWXUserSuccess callback name are the same, so a screen built on either sees
        // identical results.
        mainService.xxPostGetWXUser(memberId, new ComResultListener<WXUserModel>(mView) {
            @Override
            public void success(WXUserModel wxUserModel) {
                if (wxUserModel != null){
                    mView.GetWXUserSuccess(wxUserModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
