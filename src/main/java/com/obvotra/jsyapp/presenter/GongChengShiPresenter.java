/*
 * Fetches a WXUserModel for one member through MainServiceQy and passes it to the view. A null
 * body produces no view callback. On error, the base listener handling runs and then progress is
 * hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WXUserModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.GongChengShiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class GongChengShiPresenter implements GongChengShiContract.GongChengShiPresenter {

    private GongChengShiContract.GongChengShiView mView;
    private MainServiceQy mainService;

    public GongChengShiPresenter(GongChengShiContract.GongChengShiView view){
        this.mView = view;
        mainService = new MainServiceQy(view);
    }
    @Override
    public void start() {

    }

    @Override
    public void PostGetWXUser(String memberId) {
        // memberId is forwarded unchanged to PostGetWXUser. GongChengShiXxPresenter uses the same
        // argument and view callback but calls xxPostGetWXUser instead.
        mainService.PostGetWXUser(memberId, new ComResultListener<WXUserModel>(mView) {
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
