/*
 * Fetches a YwbbRwdDetailBean for a fatherId and sonId pair through a MainService built from the
 * view and passes a non-null result to yanfabug_getappreportsubdetailSuccess. On error, the
 * listener's base handling runs and then the view hides its progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YwbbRwdDetailPersionContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YwbbRwdDetailPersionPresenter implements YwbbRwdDetailPersionContract.YwbbRwdDetailPersionPresenter {
    private YwbbRwdDetailPersionContract.YwbbRwdDetailPersionView mView;
    private MainService mainService;
    public YwbbRwdDetailPersionPresenter(YwbbRwdDetailPersionContract.YwbbRwdDetailPersionView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void yanfabug_getappreportsubdetail(String fatherId, String sonId) {
        // Both ids are passed through unchanged.
        mainService.yanfabug_getappreportsubdetail(fatherId, sonId, new ComResultListener<YwbbRwdDetailBean>(mView) {

            @Override
            public void success(YwbbRwdDetailBean bean) {
                // A null bean ends the callback with no view call.
                if (bean != null) {
                    mView.yanfabug_getappreportsubdetailSuccess(bean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, toasting msg, then hide progress.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    /**
     * start is empty; loading starts only from yanfabug_getappreportsubdetail.
     */
    @Override
    public void start() {

    }


}
