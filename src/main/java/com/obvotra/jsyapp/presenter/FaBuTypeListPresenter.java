/*
 * Fetches the second-hand goods categories for a category type and an area. A non-null reply is
 * passed to the view, and on error progress is hidden after the base listener's own handling.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.FaBuTypeListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.FaBuTypeListContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Presenter for the categories a second-hand item is published under.
 */
public class FaBuTypeListPresenter implements FaBuTypeListContract.FaBuTypeListPresenter {
    private FaBuTypeListContract.FaBuTypeListView mView;
    private MainService mainService;

    public FaBuTypeListPresenter(FaBuTypeListContract.FaBuTypeListView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfw_getsecondgoodscate(String cate_type, String area_id) {
        // Arguments go through in the order received; both are strings, so swapping them would
        // still compile.
        mainService.hfw_getsecondgoodscate(cate_type, area_id, new ComResultListener<FaBuTypeListModel>(mView) {
            @Override
            public void success(FaBuTypeListModel model) {
                // Null replies are dropped without any view call.
                if (model != null) {
                    mView.hfw_getsecondgoodscateSuccess(model);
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
