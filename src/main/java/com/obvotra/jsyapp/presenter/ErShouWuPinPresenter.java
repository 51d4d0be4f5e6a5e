/*
 * Requests one page of an organ's second-hand goods list and hands a non-null reply to the view.
 * On failure it lets the base listener handle the error and then hides the view's progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ErShouWuPinModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ErShouWuPinContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Presenter for an organ's list of second-hand goods.
 */
public class ErShouWuPinPresenter implements ErShouWuPinContract.ErShouWuPinPresenter {
    private ErShouWuPinContract.ErShouWuPinView mView;
    private MainService mainService;

    public ErShouWuPinPresenter(ErShouWuPinContract.ErShouWuPinView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfw_getorgansecondwupin(String organ_id, String page) {
        // Both organ_id and page are strings passed through unchanged; this class does no paging
        // arithmetic or validation of its own.
        mainService.hfw_getorgansecondwupin(organ_id, page, new ComResultListener<ErShouWuPinModel>(mView) {
            @Override
            public void success(ErShouWuPinModel model) {
                if (model != null) {
                    mView.hfw_getorgansecondwupinSuccess(model);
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
