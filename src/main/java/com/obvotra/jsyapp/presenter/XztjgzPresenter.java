/*
 * Sends one search through MainService, passing the url and four strings unchanged, and gives a
 * non-null XztjgzsqModel result to the view's PostgzSearchSuccess.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.XztjgzsqModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XztjgzContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XztjgzPresenter implements XztjgzContract.XztjgzPresenter {

    private XztjgzContract.XztjgzView mView;
    private MainService mainService;

    public XztjgzPresenter(XztjgzContract.XztjgzView view) {
        mView = view;
        // One service instance, built with the view, serves every call of this presenter.
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostgzSearch(String url, String msg, String post, String meg, String post2) {
        mainService.PostgzSearch(url, msg,post,meg,post2,new ComResultListener<XztjgzsqModel>(mView) {
            @Override
            public void success(XztjgzsqModel messageEvent) {
                // A null result is ignored, leaving the view with no success call from this
                // presenter.
                if (messageEvent != null) {
                    mView.PostgzSearchSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                // Error order: base handling, which toasts the message, then hide progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
