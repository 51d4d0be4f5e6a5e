/*
 * Connects a paged content list screen to the network layer: getContentList passes page number,
 * page size, id and title to MainService and sends the reply back to the view. A non-null
 * ZbfcModel goes to getContentListSuccess; on failure the listener's base handling runs and the
 * view's progress is then hidden. The view is given to the listener and to both service objects at
 * construction, and start does nothing.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZbfcModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ZhibufengcaiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZhibufengcaiPresenter implements ZhibufengcaiContract.ZhibufengcaiPresenter {

    private ZhibufengcaiContract.ZhibufengcaiView mView;
    private MainServiceQy mainServiceQy;
    private MainService mainService;

    public ZhibufengcaiPresenter(ZhibufengcaiContract.ZhibufengcaiView view) {
        mView = view;
        mainServiceQy = new MainServiceQy(mView);
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }


    @Override
    public void getContentList(String pagenum, String pagesize, String id, String title) {
        mainService.getContentList(pagenum, pagesize, id, title, new ComResultListener<ZbfcModel>(mView) {
            @Override
            public void success(ZbfcModel zbfcModel) {
                // A null model leads to no view call from this presenter, so the screen gets
                // neither data nor a hide-progress call from this branch.
                if (zbfcModel != null) {
                    mView.getContentListSuccess(zbfcModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // The base handler runs first and toasts the server message, then the progress
                // indicator is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
