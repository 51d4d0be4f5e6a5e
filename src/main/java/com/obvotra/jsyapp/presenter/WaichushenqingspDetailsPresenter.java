/*
 * Runs two independent requests over one MainService. PostWaichuspDetails loads a
 * WaichudetailModel by id, and PostInfoRead sends an id and gets a TongzhintoyModel back. Each
 * request has its own anonymous listener and its own success method on the view. The presenter
 * keeps no state between them, so they can be called in any order.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.TongzhintoyModel;
import com.obvotra.jsyapp.bean.WaichudetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WaichushenqingspDetailsContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WaichushenqingspDetailsPresenter implements WaichushenqingspDetailsContract.WaichushenqingspDetailsPresenter{

    private MainService mainService;
    private WaichushenqingspDetailsContract.WaichushenqingspDetailsView mView;

    public WaichushenqingspDetailsPresenter(WaichushenqingspDetailsContract.WaichushenqingspDetailsView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }


    @Override
    public void PostWaichuspDetails(String id) {
        // Only the id is sent. The view gets the details through PostWaichuspDetailsSuccess.
        mainService.PostWaichuspDetails(id,new ComResultListener<WaichudetailModel>(mView) {
            @Override
            public void success(WaichudetailModel waichudetailModel) {
                if (waichudetailModel != null)
                    mView.PostWaichuspDetailsSuccess(waichudetailModel);
            }


            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostInfoRead(String id) {
        // Success goes to PostInfoReadSuccess, a separate method from the details callback, so the
        // view tells the two replies apart by which method is invoked.
        mainService.PostInfoRead(id,new ComResultListener<TongzhintoyModel>(mView) {
            @Override
            public void success(TongzhintoyModel tongzhintoyModel) {
                if (tongzhintoyModel != null)
                    mView.PostInfoReadSuccess(tongzhintoyModel);
            }


            @Override
            public void error(int errorCode, String msg) {
                // Both calls handle errors the same way (toast msg, hide progress), so the view
                // cannot tell which request failed.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }



}
