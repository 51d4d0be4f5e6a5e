/*
 * Loads a paged study list: getStudyList forwards page number, page size, id, title and a type
 * filter to MainService. A non-null ZhihuikechengModel reaches getStudyListSuccess, while a
 * failure runs the listener's base handling and then hides the view's progress. The view and both
 * services are set once in the constructor, and start is empty.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZhihuikechengModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ZhihuikechengContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZhihuikechengPresenter implements ZhihuikechengContract.ZhihuikechengPresenter {

    private ZhihuikechengContract.ZhihuikechengView mView;
    private MainServiceQy mainServiceQy;
    private MainService mainService;

    public ZhihuikechengPresenter(ZhihuikechengContract.ZhihuikechengView view) {
        mView = view;
        mainServiceQy = new MainServiceQy(mView);
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }


    @Override
    public void getStudyList(String pagenum, String pagesize, String id, String title, String type) {
        // All five filters are forwarded unchanged and in this order, so the argument order must
        // match the service signature; swapping id and title would still compile because both are
        // strings.
        mainService.getStudyList(pagenum, pagesize, id, title, type, new ComResultListener<ZhihuikechengModel>(mView) {
            @Override
            public void success(ZhihuikechengModel zhihuikechengModel) {
                if (zhihuikechengModel != null) {
                    mView.getStudyListSuccess(zhihuikechengModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // The base handler runs first and shows the server message as a toast, then the
                // progress indicator is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });


    }

}
