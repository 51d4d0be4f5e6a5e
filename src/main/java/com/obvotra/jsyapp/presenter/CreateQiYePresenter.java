/*
 * Drives two lookups for the view through one MainService: an area list by areaId, and a list for
 * an areaId and userId pair. Each request has its own ComResultListener, and a non-null result
 * goes to the view method named after the call. Every error path runs the base handling first,
 * then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.AreaBean;
import com.obvotra.jsyapp.bean.FuwushangBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.CreateQiYeContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class CreateQiYePresenter implements CreateQiYeContract.CreateQiYePresenter{

    private CreateQiYeContract.CreateQiYeView mView;
    private MainService mainService;


    public CreateQiYePresenter(CreateQiYeContract.CreateQiYeView mView) {
        this.mView = mView;
        // Both lookups share this single service instance, which was built from the same view.
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void getArealist(String areaId) {
        mainService.getArealist(areaId, new ComResultListener<AreaBean>(mView) {
            @Override
            public void success(AreaBean areaBean) {
                // A null AreaBean produces no view call, so the view gets nothing back for that
                // request.
                if (areaBean != null) {
                    mView.getArealistSuccess(areaBean);
                }
            }
            @Override
            public void error(int code, String message) {
                // super.error must come before hideProgress so the shared handling sees the error
                // before the view changes state.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void appgetfwslist(String areaId, String userId) {
        mainService.appgetfwslist(areaId, userId, new ComResultListener<FuwushangBean>(mView) {
            @Override
            public void success(FuwushangBean fuwushangBean) {
                // Null FuwushangBean results are likewise dropped without any view callback.
                if (fuwushangBean != null) {
                    mView.appgetfwslistSuccess(fuwushangBean);
                }
            }
            @Override
            public void error(int code, String message) {
                // Same handling as the area call: base handler, which shows the message, then hide
                // progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
