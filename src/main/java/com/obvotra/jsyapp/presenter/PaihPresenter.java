/*
 * Requests a ranking page from MainService for a time window, a sort field and a page, and passes
 * a non-null result to getsellRankSuccess. All five arguments are strings forwarded unchanged in
 * the order given, so callers must format dates and page numbers as the service expects. Errors go
 * to the base listener first, then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.XiaosoupaihModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.PaihContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PaihPresenter implements PaihContract.PaihPresenter {

    private PaihContract.PaihView mView;
    private MainService mainService;

    public PaihPresenter(PaihContract.PaihView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getsellRank(String token, String startTime, String endTime, String sortField, String crutPage) {
        mainService.getsellRank(token, startTime, endTime, sortField, crutPage, new ComResultListener<XiaosoupaihModel>(mView) {
            @Override
            public void success(XiaosoupaihModel baseBean) {
                // A null result produces no view call.
                if (baseBean != null) {
                    mView.getsellRankSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // Base handling, which toasts the message, runs before progress is hidden.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
