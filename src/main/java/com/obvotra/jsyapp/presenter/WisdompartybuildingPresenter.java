/*
 * Loads home data for a user id and an org code through MainService.getHomeInfo and passes the
 * WisdompartybuildingModel to the view. Two service objects are built from the same view, and
 * getHomeInfo goes through MainService.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WisdompartybuildingModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.WisdompartybuildingContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WisdompartybuildingPresenter implements WisdompartybuildingContract.WisdompartybuildingPresenter{
    private MainServiceQy mainServiceQy;
    private WisdompartybuildingContract.WisdompartybuildingView mView;

    private MainService mainService;

    public WisdompartybuildingPresenter(WisdompartybuildingContract.WisdompartybuildingView view) {
        this.mView = view;
        mainServiceQy = new MainServiceQy(view);
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }




    @Override
    public void getHomeInfo(String userid, String orgcode) {
        // userid and orgcode are forwarded unchanged. The success callback receives the reply
        // already typed by the listener's generic argument.
        mainService.getHomeInfo(userid,orgcode,new ComResultListener<WisdompartybuildingModel>(mView) {
            @Override
            public void success(WisdompartybuildingModel wisdompartybuildingModel) {
                // A null model produces no view call.
                if (wisdompartybuildingModel != null)
                mView.getHomeInfoSuccess(wisdompartybuildingModel);
            }


            @Override
            public void error(int errorCode, String msg) {
                // super.error runs first so the base listener's handling, which shows msg, is
                // kept. Then progress is hidden.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
