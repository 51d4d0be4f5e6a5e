/*
 * Fetches one page of list data for an organ_id from MainService and passes a non-null
 * XinFangFangModel to the view. page is a String handed on unchanged, and the presenter keeps no
 * page counter, so the view decides which page to request next.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.XinFangFangModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XinFangFangContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Presenter for an organ's list of new houses.
 */
public class XinFangFangPresenter implements XinFangFangContract.XinFangFangPresenter {
    private XinFangFangContract.XinFangFangView mView;
    private MainService mainService;

    public XinFangFangPresenter(XinFangFangContract.XinFangFangView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getxinfanglist(String organ_id, String page) {
        mainService.getxinfanglist(organ_id, page, new ComResultListener<XinFangFangModel>(mView) {
            @Override
            public void success(XinFangFangModel model) {
                // A null page produces no callback, and this presenter does not hide progress for
                // it.
                if (model != null) {
                    mView.getxinfanglistSuccess(model);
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
