/*
 * Gets one page of list data for an organ_id from MainService and passes a non-null ZuFangModel to
 * getZuFanglistSuccess. The presenter stores no page number, so the view must pass the page it
 * wants each time.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZuFangModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ZuFangContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Presenter for an organ's list of rentals.
 */
public class ZuFangPresenter implements ZuFangContract.ZuFangPresenter {
    private ZuFangContract.ZuFangView mView;
    private MainService mainService;

    public ZuFangPresenter(ZuFangContract.ZuFangView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getzufanglist(String organ_id, String page) {
        mainService.getzufanglist(organ_id, page, new ComResultListener<ZuFangModel>(mView) {
            @Override
            public void success(ZuFangModel model) {
                // A null model skips the view callback, and nothing here hides progress for it.
                if (model != null) {
                    mView.getZuFanglistSuccess(model);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
