/*
 * Fetches one person's record detail by id. The id goes to MainService with a listener bound to
 * the view. A non-null DjPersonDanganDetailModel is handed to getpersonmsgSuccess, and an error
 * runs base listener handling and then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.DjPersonDanganDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.DjPersonDanganDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * 党建员 - 档案详情
 */
public class DjPersonDanganDetailPresenter implements DjPersonDanganDetailContract.DjPersonDanganDetailPresenter{

    private DjPersonDanganDetailContract.DjPersonDanganDetailView mView;
    private MainService mainService;

    public DjPersonDanganDetailPresenter(DjPersonDanganDetailContract.DjPersonDanganDetailView view) {
        this.mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getpersonmsg(String id) {
        // The id is forwarded unchecked and is the only value sent; a null model produces no
        // callback and leaves progress as it is.
        mainService.getpersonmsg(id, new ComResultListener<DjPersonDanganDetailModel>(mView) {
            @Override
            public void success(DjPersonDanganDetailModel model) {
                if (model != null) {
                    mView.getpersonmsgSuccess(model);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling runs first and shows the server message, then progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
