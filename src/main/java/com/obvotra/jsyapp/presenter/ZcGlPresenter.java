/*
 * Requests a page of XxbxSchoolListModel by page, rows, code and level through MainServiceQy
 * rather than MainService, and passes a non-null result to xxbxSchoolListSuccess. On error, base
 * handling runs first, then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.XxbxSchoolListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ZcGlContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZcGlPresenter implements ZcGlContract.ZcGlPresenter {
    private ZcGlContract.ZcGlView mView;
    private MainServiceQy mainService;
    public ZcGlPresenter(ZcGlContract.ZcGlView view) {
        this.mView = view;
        this.mainService = new MainServiceQy(view);
    }

    @Override
    public void xxbxSchoolList(String page, String rows, String code, String level) {
        mainService.xxbxSchoolList(page, rows, code, level, new ComResultListener<XxbxSchoolListModel>(mView) {
            @Override
            public void success(XxbxSchoolListModel bean) {
                // A null model is dropped with no view call.
                if (bean != null) {
                    mView.xxbxSchoolListSuccess(bean);
                }
            }

            // The code parameter here is the error code, and inside this method it shadows the
            // request's code argument.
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
