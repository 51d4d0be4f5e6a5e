/*
 * Loads a day's records for an organId, userId and date, and submits a record for the same keys,
 * through one MainService. Non-null results go to PostDakahomebyorganSuccess or PostDakatjSuccess.
 * The two error paths differ: the load logs the code and reports to the view's own error method,
 * while the submit ends with hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import android.util.Log;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.DakaModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.DakaContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class DakaPresenter implements DakaContract.DakaPresenter{

    private DakaContract.DakaView mView;
    private MainService mainService;


    public DakaPresenter(DakaContract.DakaView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void PostDakahomebyorgan(String organId, String userId, String date) {
        // All three strings go to the service unchanged. The date format is set by the caller.
        mainService.PostDakahomebyorgan(organId, userId, date, new ComResultListener<DakaModel>(mView) {
            @Override
            public void success(DakaModel dakaModel) {
                // A null model gets no view callback here.
                if (dakaModel != null) {
                    mView.PostDakahomebyorganSuccess(dakaModel);
                }
            }
            @Override
            public void error(int code, String message) {
                super.error(code, message);
                // After the base handling, the error code is written to the Android log at error
                // level.
                Log.e("*****", "error: code" + code);
                // This code does not call hideProgress here. It hands code and message to
                // PostDakahomebyorganError, so any progress or retry handling for this request is
                // left to the view.
                mView.PostDakahomebyorganError(code,message);
            }
        });
    }

    @Override
    public void PostDakatj(String organId, String userId, String date) {
        mainService.PostDakatj(organId, userId, date, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean dakaModel) {
                // The submit result is a BaseBean. A null bean means PostDakatjSuccess is not
                // called.
                if (dakaModel != null) {
                    mView.PostDakatjSuccess(dakaModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // Here the usual path applies: base handler, which shows the message, then hide
                // progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
