/*
 * Loads a JiabanrecordModel through MainService using userId, spzt, id and getItemDate, then gives
 * a non-null result to the view. start() is empty, so nothing loads until the view calls
 * getjiabanlist.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.JiabanrecordModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiabanrecordContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiabanrecordPresenter implements JiabanrecordContract.JiabanrecordPresenter{
    private JiabanrecordContract.JiabanrecordView mView;

    private MainService mainService;

    public JiabanrecordPresenter(JiabanrecordContract.JiabanrecordView view){
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void getjiabanlist(String userId, String spzt, String id, String getItemDate) {
        // All four strings are forwarded in the same order MainService.getjiabanlist takes them. A
        // null model produces no view callback.
        mainService.getjiabanlist(userId, spzt, id, getItemDate, new ComResultListener<JiabanrecordModel>(mView) {
            @Override
            public void success(JiabanrecordModel model) {
                if (model != null){
                    mView.getjiabanlistSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // Base handling first, showing msg, then the view hides progress.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
