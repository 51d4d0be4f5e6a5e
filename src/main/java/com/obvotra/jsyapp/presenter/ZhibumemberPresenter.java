/*
 * Fetches a paged member list: getAppDangYuan hands page number and page size to MainService and
 * gives a non-null ZbmemberModel to getAppDangYuanSuccess. On failure the listener's base handling
 * runs first and the view then hides its progress. The constructor binds the view to the listener
 * path and to both services; start does nothing.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZbmemberModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ZhibumemberContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZhibumemberPresenter implements ZhibumemberContract.ZhibumemberPresenter {

    private ZhibumemberContract.ZhibumemberView mView;
    private MainServiceQy mainServiceQy;
    private MainService mainService;

    public ZhibumemberPresenter(ZhibumemberContract.ZhibumemberView view) {
        mView = view;
        mainServiceQy = new MainServiceQy(mView);
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }


    @Override
    public void getAppDangYuan(String pagenum, String pagesize) {
        // Page number and size stay strings and are neither parsed nor range-checked here, so a
        // value such as "0" or "abc" reaches the service unchanged.
        mainService.getAppDangYuan(pagenum, pagesize, new ComResultListener<ZbmemberModel>(mView) {
            @Override
            public void success(ZbmemberModel zbmemberModel) {
                if (zbmemberModel != null) {
                    mView.getAppDangYuanSuccess(zbmemberModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // The base error handling, which toasts the message, runs before this presenter
                // hides the progress indicator.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
