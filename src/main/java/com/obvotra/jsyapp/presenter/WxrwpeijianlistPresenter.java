/*
 * Fetches one page of parts for a repair through MainService, keyed by repair id, keyword, page
 * and page size, and passes a non-null WxrwpjBean to the view. Failures run the base listener
 * handling, then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxrwpjBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxrwpeijianlistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxrwpeijianlistPresenter implements WxrwpeijianlistContract.WxrwpeijianlistPresenter {

    private WxrwpeijianlistContract.WxrwpeijianlistView mView;

    /**
     * Final reference created once in the constructor from the same view the listeners use.
     */
    private final MainService mainService;

    public WxrwpeijianlistPresenter(WxrwpeijianlistContract.WxrwpeijianlistView  mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void getPartsList(String repairId, String key, String page, String perPage) {
        // All four arguments go to the service as strings, with no conversion or defaulting here.
        mainService.getPartsList(repairId, key, page, perPage, new ComResultListener<WxrwpjBean>(mView) {
            @Override
            public void success(WxrwpjBean model) {
                // A null model produces no view callback.
                if (model != null) {
                    mView.getPartsListSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                // Base handling first, toasting the message, then hide progress.
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
