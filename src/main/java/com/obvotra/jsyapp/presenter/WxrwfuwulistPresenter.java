/*
 * Requests one page of the service list for a category and keyword through MainService and
 * forwards a non-null WxrwfwBean to the view. Errors run the listener's base handling and then
 * hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxrwfwBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxrwfuwulistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxrwfuwulistPresenter implements WxrwfuwulistContract.WxrwfuwulistPresenter {

    private WxrwfuwulistContract.WxrwfuwulistView mView;

    private final MainService mainService;

    public WxrwfuwulistPresenter(WxrwfuwulistContract.WxrwfuwulistView  mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void getServiceList(String cid, String key, String page, String perPage) {
        // Page and perPage arrive as strings and are forwarded unconverted, so page "2" with
        // perPage "20" reaches the service as exactly those strings; no paging arithmetic happens
        // here.
        mainService.getServiceList(cid, key, page, perPage, new ComResultListener<WxrwfwBean>(mView) {
            @Override
            public void success(WxrwfwBean model) {
                // Null models end the request without a view callback.
                if (model != null) {
                    mView.getServiceListSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                // Base handling runs first and shows the toast, then progress is hidden.
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
