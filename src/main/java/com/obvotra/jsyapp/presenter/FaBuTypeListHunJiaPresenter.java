/*
 * Loads the HunJia category list for an organ category id and a category type. A non-null reply is
 * forwarded to the view, and progress is hidden after the base listener handles an error.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.FaBuTypeListHunJiaModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.FaBuTypeListHunJiaContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class FaBuTypeListHunJiaPresenter implements FaBuTypeListHunJiaContract.FaBuTypeListHunJiaPresenter {
    private FaBuTypeListHunJiaContract.FaBuTypeListHunJiaView mView;
    private MainService mainService;

    public FaBuTypeListHunJiaPresenter(FaBuTypeListHunJiaContract.FaBuTypeListHunJiaView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void getHunjiaCate(String organ_cate_id, String cate_type) {
        mainService.getHunjiaCate(organ_cate_id, cate_type, new ComResultListener<FaBuTypeListHunJiaModel>(mView) {
            @Override
            public void success(FaBuTypeListHunJiaModel model) {
                if (model != null) {
                    // The reply goes to the view's hfw_getsecondgoodscateSuccess callback, the
                    // same name the second-hand category view uses, typed here with
                    // FaBuTypeListHunJiaModel; a null reply reaches no callback.
                    mView.hfw_getsecondgoodscateSuccess(model);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
