/*
 * Asks MainService for JiaBanTongJiModel data for an empiecode and sqrTime and gives a non-null
 * result to the view. The view passed to the constructor is held by both MainService and the
 * listener. start() is empty, so nothing loads until the view calls postJiaBanTongJi.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.JiaBanTongJiModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiabanTongjiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiabanTongjiPresenter implements JiabanTongjiContract.JiabanTongjiPresenter{
    private JiabanTongjiContract.JiabanTongjiView mView;

    private MainService mainService;

    public JiabanTongjiPresenter(JiabanTongjiContract.JiabanTongjiView view){
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void postJiaBanTongJi(String empiecode, String sqrTime) {
        // Arguments pass through in the order empiecode, sqrTime. A null model is dropped without
        // telling the view.
        mainService.postJiaBanTongJi(empiecode, sqrTime, new ComResultListener<JiaBanTongJiModel>(mView) {
            @Override
            public void success(JiaBanTongJiModel model) {
                if (model != null){
                    mView.postJiaBanTongJiSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // Base handling first, showing the server message, then progress is hidden.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
