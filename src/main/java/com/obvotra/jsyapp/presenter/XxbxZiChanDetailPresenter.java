/*
 * Fetches one detail record by id through MainServiceQy and hands a non-null XxbxZiChanDetailModel
 * to the view. Failures run the base listener's error handling and then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.XxbxZiChanDetailModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.XxbxZiChanDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XxbxZiChanDetailPresenter implements XxbxZiChanDetailContract.XxbxZiChanDetailPresenter {
    private XxbxZiChanDetailContract.XxbxZiChanDetailView mView;
    /**
     * Holds a MainServiceQy even though the field is named mainService.
     */
    private MainServiceQy mainService;

    public XxbxZiChanDetailPresenter(XxbxZiChanDetailContract.XxbxZiChanDetailView xxbxZiChanDetailView) {
        mView = xxbxZiChanDetailView;
        mainService = new MainServiceQy(xxbxZiChanDetailView);
    }

    @Override
    public void start() {

    }

    @Override
    public void xxbxZiChanDetail(String id) {
        // The id is forwarded unchecked, so an empty or null id still becomes a request.
        mainService.xxbxZiChanDetail(id, new ComResultListener<XxbxZiChanDetailModel>(mView) {
            @Override
            public void success(XxbxZiChanDetailModel xxbxSheBeiQueryModel) {
                // A null reply produces no callback, so the view gets neither data nor a progress
                // change from this path.
                if(xxbxSheBeiQueryModel != null){
                    mView.xxbxZiChanDetailSuccess(xxbxSheBeiQueryModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // super.error first, showing the message, then progress is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
