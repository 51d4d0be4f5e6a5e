/*
 * Requests a list for a start and end date, optionally filtered by type, through one MainService
 * built from the view, and hands the YingsouModel result to the view. Each overload wraps its call
 * in a ComResultListener on that view. A non-null result goes to getYSListSuccess, and an error
 * runs base handling and then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YingsouModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YingsoumanageContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YingsoumanagePresenter implements YingsoumanageContract.YingsoumanagePresenter {
    private YingsoumanageContract.YingsoumanageView mView;
    private MainService mainService;
    public YingsoumanagePresenter(YingsoumanageContract.YingsoumanageView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }

    @Override
    public void getYSList(String type, String startDate, String endDate) {
        mainService.getYSList(type, startDate, endDate, new ComResultListener<YingsouModel>(mView) {
            @Override
            public void success(YingsouModel bean) {
                // When the model is null, the view gets no callback and progress is not hidden
                // here.
                if (bean != null) {
                    mView.getYSListSuccess(bean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling runs first and shows msg, then progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    /**
     * Omits the type and uses MainService's two-argument getYSList; results land in the same
     * getYSListSuccess.
     */
    @Override
    public void getYSList(String startDate, String endDate) {
        mainService.getYSList(startDate, endDate, new ComResultListener<YingsouModel>(mView) {
            @Override
            public void success(YingsouModel bean) {
                if (bean != null) {
                    mView.getYSListSuccess(bean);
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
