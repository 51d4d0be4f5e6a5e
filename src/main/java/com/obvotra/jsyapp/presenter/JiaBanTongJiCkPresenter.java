/*
 * Requests a JiabanTjCkModel for a date range through MainService and passes any non-null result
 * to the view. Errors run the base listener handling and then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.JiabanTjCkModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiaBanTongJiCkContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiaBanTongJiCkPresenter implements JiaBanTongJiCkContract.JiaBanTongJiCkPresenter {

    private JiaBanTongJiCkContract.JiaBanTongJiCkView mView;
    private MainService mainService;


    public JiaBanTongJiCkPresenter(JiaBanTongJiCkContract.JiaBanTongJiCkView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }


    @Override
    public void postJiaBanTongJiCk(String startDate, String endDate) {
        // startDate and endDate are forwarded as strings without parsing or range checks. An end
        // date before the start date, or an unexpected format, reaches the service unchanged.
        mainService.postJiaBanTongJiCk(startDate, endDate, new ComResultListener<JiabanTjCkModel>(mView) {
            @Override
            public void success(JiabanTjCkModel jiabanTjCkModel) {
                if (jiabanTjCkModel != null) {
                    mView.postJiaBanTongJiCkSuccess(jiabanTjCkModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
