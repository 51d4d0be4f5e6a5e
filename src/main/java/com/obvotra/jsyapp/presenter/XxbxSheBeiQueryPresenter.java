/*
 * Runs a paged query with a name filter through MainServiceQy and hands a non-null
 * XxbxSheBeiQueryModel to the view. Errors go through the base listener's handling and then
 * hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.XxbxSheBeiQueryModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.XxbxSheBeiQueryContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XxbxSheBeiQueryPresenter implements XxbxSheBeiQueryContract.XxbxSheBeiQueryPresenter {
    private XxbxSheBeiQueryContract.XxbxSheBeiQueryView mView;
    /**
     * Typed as MainServiceQy despite the field name, so calls go to that service.
     */
    private MainServiceQy mainService;

    public XxbxSheBeiQueryPresenter(XxbxSheBeiQueryContract.XxbxSheBeiQueryView xxbxSheBeiQueryView) {
        mView = xxbxSheBeiQueryView;
        mainService = new MainServiceQy(xxbxSheBeiQueryView);
    }

    @Override
    public void start() {

    }

    @Override
    public void xxbxSheBeiQuery(String page, String size,String name) {
        // page, size and name are strings passed as they are; an empty name is sent unchanged.
        mainService.xxbxSheBeiQuery(page, size,name, new ComResultListener<XxbxSheBeiQueryModel>(mView) {
            @Override
            public void success(XxbxSheBeiQueryModel xxbxSheBeiQueryModel) {
                // A null model gives no callback, and progress is not hidden from this branch.
                if(xxbxSheBeiQueryModel != null){
                    mView.xxbxSheBeiQuerySuccess(xxbxSheBeiQueryModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // super.error toasts the message before progress is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
