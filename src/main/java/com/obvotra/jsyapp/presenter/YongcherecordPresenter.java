/*
 * Loads the records of one car between a start and end time through a MainService built from the
 * view and passes a non-null YongcherecordModel to PostcarRecordSuccess. Errors go to the
 * listener's base handling and then to hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YongcherecordModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YongcherecordContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YongcherecordPresenter implements YongcherecordContract.YongcherecordPresenter {
    private YongcherecordContract.YongcherecordView mView;
    private MainService mainService;
    public YongcherecordPresenter(YongcherecordContract.YongcherecordView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void PostcarRecord(String carId, String startTime, String endTime) {
        // carId, startTime and endTime are passed on unchanged, with no check here.
        mainService.PostcarRecord(carId, startTime, endTime, new ComResultListener<YongcherecordModel>(mView) {
            @Override
            public void success(YongcherecordModel bean) {
                // A null model is ignored: this listener makes no success callback and does not
                // call hideProgress.
                if (bean != null) {
                    mView.PostcarRecordSuccess(bean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling runs first and shows msg; the view then hides progress.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
