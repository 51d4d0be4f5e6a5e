/*
 * Requests a list through MainService for a date range, with or without a type, and passes the
 * result to the view. Both overloads share one MainService and handle results the same way: a
 * non-null YingfuModel goes to getYFListSuccess, and an error runs base handling, then
 * hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YingfuModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YingfumanageContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YingfumanagePresenter implements YingfumanageContract.YingfumanagePresenter {
    private YingfumanageContract.YingfumanageView mView;
    private MainService mainService;
    public YingfumanagePresenter(YingfumanageContract.YingfumanageView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void getYFList(String type, String startDate, String endDate) {
        mainService.getYFList(type, startDate, endDate, new ComResultListener<YingfuModel>(mView) {
            @Override
            public void success(YingfuModel bean) {
                // A null model ends the call silently; getYFListSuccess is not invoked and
                // progress is left alone.
                if (bean != null) {
                    mView.getYFListSuccess(bean);
                }
            }
            @Override
            public void error(int code, String msg) {
                // Base handling, which shows the message, runs before the view hides progress.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    /**
     * Works like the three-argument overload but calls the MainService overload that takes no
     * type, so both overloads report into the one getYFListSuccess.
     */
    @Override
    public void getYFList(String startDate, String endDate) {
        mainService.getYFList(startDate, endDate, new ComResultListener<YingfuModel>(mView) {
            @Override
            public void success(YingfuModel bean) {
                if (bean != null) {
                    mView.getYFListSuccess(bean);
                }
            }
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
