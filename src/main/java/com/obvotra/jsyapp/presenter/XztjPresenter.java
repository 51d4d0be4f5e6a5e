/*
 * Forwards four search requests to one shared MainService, each with a url and four more strings
 * passed through unchanged and in the order received. The presenter keeps no state beyond the view
 * and the service, so calls may overlap, and nothing here orders their answers. Each search parses
 * into its own model type, and only a non-null result is handed on.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.XztjjysqModel;
import com.obvotra.jsyapp.bean.XztjqjsqModel;
import com.obvotra.jsyapp.bean.XztjwcsqModel;
import com.obvotra.jsyapp.bean.XztjycsqModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XztjContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Four searches share one view. Each has its own model type and success callback, while every
 * error goes through the same path: base handling, which toasts, then hide progress.
 */
public class XztjPresenter implements XztjContract.XztjPresenter {

    private XztjContract.XztjView mView;
    private MainService mainService;

    public XztjPresenter(XztjContract.XztjView view) {
        mView = view;
        // The service receives the view too, and this same instance serves all four searches.
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostwcSearch(String url, String msg, String post, String meg, String login) {
        // Arguments reach the service in the order received. The answer is parsed as
        // XztjwcsqModel, and only a non-null one reaches PostwcSearchSuccess.
        mainService.PostwcSearch(url, msg,post,meg,login,new ComResultListener<XztjwcsqModel>(mView) {
            @Override
            public void success(XztjwcsqModel messageEvent) {
                // A null result ends here with no view call from this presenter.
                if (messageEvent != null) {
                    mView.PostwcSearchSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base error handling runs first and shows the message as given. Then the view is
                // told to hide progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostycSearch(String url, String msg, String post, String meg, String post2) {
        // Same pattern as the search above, with XztjycsqModel results sent to
        // PostycSearchSuccess.
        mainService.PostycSearch(url, msg,post,meg,post2,new ComResultListener<XztjycsqModel>(mView) {
            @Override
            public void success(XztjycsqModel messageEvent) {
                if (messageEvent != null) {
                    mView.PostycSearchSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostqjSearch(String url, String msg, String post, String meg, String post2) {
        // Same pattern again: XztjqjsqModel results go to PostqjSearchSuccess, and null ones are
        // dropped.
        mainService.PostqjSearch(url, msg,post,meg,post2,new ComResultListener<XztjqjsqModel>(mView) {
            @Override
            public void success(XztjqjsqModel messageEvent) {
                if (messageEvent != null) {
                    mView.PostqjSearchSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostjySearch(String url, String msg, String post, String meg, String post2) {
        // The last of the four searches: XztjjysqModel results go to PostjySearchSuccess, and a
        // null answer produces no view call.
        mainService.PostjySearch(url, msg,post,meg,post2,new ComResultListener<XztjjysqModel>(mView) {
            @Override
            public void success(XztjjysqModel messageEvent) {
                if (messageEvent != null) {
                    mView.PostjySearchSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
