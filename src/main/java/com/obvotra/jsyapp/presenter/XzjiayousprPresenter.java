/*
 * Runs two staff lookups through MainService and returns both results, typed JymanagersprModel, to
 * the view. Each call is asynchronous and answers through a ComResultListener built around the
 * same view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.JymanagersprModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XzjiayousprContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XzjiayousprPresenter implements XzjiayousprContract.XzjiayousprPresenter {

    private XzjiayousprContract.XzjiayousprView mView;
    private MainService mainService;

    public XzjiayousprPresenter(XzjiayousprContract.XzjiayousprView view) {
        mView = view;
        // One service instance, built with the view, serves both lookups.
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void postsearchDepartStaff(String url, String post, String meg) {
        mainService.postsearchDepartStaff(url, post, meg, new ComResultListener<JymanagersprModel>(mView) {
            @Override
            public void success(JymanagersprModel messageEvent) {
                // Only a non-null model reaches the view; a null one ends the callback with no
                // view call here.
                if (messageEvent != null) {
                    mView.postsearchDepartStaffSuccess(messageEvent);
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

    @Override
    public void getBossList(String msg) {
        // Results of this request go to postsearchDepartStaffSuccess, the same view method the
        // staff search uses, so the view handles both through one callback and cannot tell them
        // apart by method.
        mainService.getBossList(msg, new ComResultListener<JymanagersprModel>(mView) {
            @Override
            public void success(JymanagersprModel baseBean) {
                if (baseBean != null) {
                    mView.postsearchDepartStaffSuccess(baseBean);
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
