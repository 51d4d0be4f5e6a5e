/*
 * Posts an application for a car over a rent period with a remark, and loads a page of cars, both
 * through one MainService built from the view. Each request uses a ComResultListener on the view.
 * Non-null results go to PostaddCarApplySuccess or PostgetAllCarSuccess, and errors run base
 * handling followed by hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YongchetypeModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YongcheContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YongchePresenter implements YongcheContract.YongchePresenter {
    private YongcheContract.YongcheView mView;
    private MainService mainService;
    public YongchePresenter(YongcheContract.YongcheView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void PostaddCarApply(String carId, String rentStartTime, String rentLastTime, String remark) {
        mainService.PostaddCarApply(carId, rentStartTime, rentLastTime, remark, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                // A null result means this listener calls neither the success method nor
                // hideProgress.
                if (bean != null) {
                    mView.PostaddCarApplySuccess(bean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Error order is base handling, which toasts msg, then hide progress.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostgetAllCar(String page) {
        // page goes to MainService as a String with no parsing or range check; a null
        // YongchetypeModel is dropped the same way as above.
        mainService.PostgetAllCar(page, new ComResultListener<YongchetypeModel>(mView) {
            @Override
            public void success(YongchetypeModel bean) {
                if (bean != null) {
                    mView.PostgetAllCarSuccess(bean);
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
