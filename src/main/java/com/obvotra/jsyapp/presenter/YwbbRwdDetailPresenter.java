/*
 * Fetches a YwbbRwdDetailBean for a single id through a MainService built from the view, unlike
 * the two-id form in YwbbRwdDetailPersionPresenter, and passes a non-null result to
 * yanfabug_getappreportsubdetailSuccess. Errors run base handling, then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YwbbRwdDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YwbbRwdDetailPresenter implements YwbbRwdDetailContract.YwbbRwdDetailPresenter {
    private YwbbRwdDetailContract.YwbbRwdDetailView mView;
    private MainService mainService;
    public YwbbRwdDetailPresenter(YwbbRwdDetailContract.YwbbRwdDetailView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void yanfabug_getappreportsubdetail(String id) {
        mainService.yanfabug_getappreportsubdetail(id, new ComResultListener<YwbbRwdDetailBean>(mView) {
            @Override
            public void success(YwbbRwdDetailBean bean) {
                // With a null bean, the view receives neither a success call nor hideProgress from
                // here.
                if (bean != null) {
                    mView.yanfabug_getappreportsubdetailSuccess(bean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base error handling, which shows msg, runs before progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    /**
     * start does nothing; the view calls yanfabug_getappreportsubdetail directly.
     */
    @Override
    public void start() {

    }
}
