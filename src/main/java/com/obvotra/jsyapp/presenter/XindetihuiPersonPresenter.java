/*
 * Requests a page of person entries for one messageId through MainService, and gives a non-null
 * ZbdyModel to the view. On error the base listener runs first, then the view hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZbdyModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XindetihuiPersonContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XindetihuiPersonPresenter implements XindetihuiPersonContract.XindetihuiPersonPresenter {
    private XindetihuiPersonContract.XindetihuiPersonView mView;
    private MainService mainService;

    public XindetihuiPersonPresenter(XindetihuiPersonContract.XindetihuiPersonView xindetihuiPersonView) {
        mView = xindetihuiPersonView;
        mainService = new MainService(xindetihuiPersonView);
    }

    @Override
    public void start() {

    }

    /**
     * page and size arrive as strings and are passed on without parsing, so a non-numeric value is
     * not caught here.
     */
    @Override
    public void getXdthPersonList(String page, String size,String messageId) {
        mainService.getXdthPersonList(page, size,messageId, new ComResultListener<ZbdyModel>(mView) {
            @Override
            public void success(ZbdyModel xindetihuiscPersonModel) {
                // A null model produces no success callback, and progress is not hidden from this
                // path.
                if(xindetihuiscPersonModel != null){
                    mView.getXdthPersonListSuccess(xindetihuiscPersonModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // super.error, which toasts, precedes hiding progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
