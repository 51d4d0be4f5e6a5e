/*
 * Requests a page of list entries for one createId through MainService, and passes a non-null
 * ZbdyModel to the view. Failures go through the base listener's error handling and then
 * hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZbdyModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XindetihuiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XindetihuiPresenter implements XindetihuiContract.XindetihuiPresenter {
    private MainService mainService;
    private XindetihuiContract.XindetihuiView mView;

    public XindetihuiPresenter(XindetihuiContract.XindetihuiView xindetihuiView) {
        mView = xindetihuiView;
        mainService = new MainService(xindetihuiView);
    }

    @Override
    public void start() {

    }

    /**
     * page, size and createId are forwarded unparsed and unchecked, so their format is left to the
     * service.
     */
    @Override
    public void getXdthList(String page, String size,String createId) {
        mainService.getXdthList(page, size,createId, new ComResultListener<ZbdyModel>(mView) {
            @Override
            public void success(ZbdyModel xindetihuiscModel) {
                // A null model is ignored, so the view receives no callback for that reply.
                if(xindetihuiscModel != null){
                    mView.getXdthListSuccess(xindetihuiscModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base error handling, which shows the message, runs before progress is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
