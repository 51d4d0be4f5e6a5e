/*
 * Fetches a user's file record, keyed by userId and organId, through MainService and passes it to
 * the view. The view is shared with the service and with an anonymous ComResultListener. A
 * non-null model reaches getuserdanganSuccess. On error the base handling runs and the view hides
 * progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.RuzhiDanganModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.CkPersonalFileContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class CkPersonalFilePresenter implements CkPersonalFileContract.CkPersonalFilePresenter {

    private CkPersonalFileContract.CkPersonalFileView mView;
    private MainService mainService;


    public CkPersonalFilePresenter(CkPersonalFileContract.CkPersonalFileView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void getuserdangan(String userId, String organId) {
        // Both ids go to the service unchanged, with no check on them. Empty or null strings are
        // passed straight through.
        mainService.getuserdangan(userId, organId, new ComResultListener<RuzhiDanganModel>(mView) {
            @Override
            public void success(RuzhiDanganModel ruzhiDanganModel) {
                // With a null model neither the success method nor hideProgress runs.
                if (ruzhiDanganModel != null) {
                    mView.getuserdanganSuccess(ruzhiDanganModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // Keep super.error first so shared handling, which toasts, runs before this screen
                // hides progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
