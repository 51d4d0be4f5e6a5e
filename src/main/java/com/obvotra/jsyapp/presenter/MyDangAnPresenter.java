/*
 * Presenter that fetches a MyQiYeBean for a staff id through MainService's jsygeucoglist and hands
 * a non-null result to the view; on failure it runs the base error handling and hides the view's
 * progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.MyDangAnContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class MyDangAnPresenter implements MyDangAnContract.MyDangAnPresenter {

    private MyDangAnContract.MyDangAnView mView;
    private MainService mainService;

    public MyDangAnPresenter(MyDangAnContract.MyDangAnView mView) {
        this.mView = mView;
        // The service and the listener both get this view, so all request feedback lands on it.
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void jsygeucoglist(String staffid) {
        mainService.jsygeucoglist(staffid, new ComResultListener<MyQiYeBean>(mView) {
            @Override
            public void success(MyQiYeBean bean) {
                // A null bean produces no view callback.
                if (bean != null) {
                    mView.jsygeucoglistSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // Base handling and its toast, then hide progress.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
