/*
 * Requests the HuoDong type list for a user and forwards a non-null reply to the view. On error it
 * runs the base listener's handling and then hides the view's progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HuoDongFaBuTypeListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HuoDongFaBuTypeListContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HuoDongFaBuTypeListPresenter implements HuoDongFaBuTypeListContract.HuoDongFaBuTypeListPresenter {
    private HuoDongFaBuTypeListContract.HuoDongFaBuTypeListView mView;
    private MainService mainService;

    public HuoDongFaBuTypeListPresenter(HuoDongFaBuTypeListContract.HuoDongFaBuTypeListView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void jsy_huodongtypelist(String user_id) {
        // Only user_id is sent, so this list is keyed by user, unlike the category lists in this
        // package that take a category type.
        mainService.jsy_huodongtypelist(user_id, new ComResultListener<HuoDongFaBuTypeListModel>(mView) {
            @Override
            public void success(HuoDongFaBuTypeListModel model) {
                if (model != null) {
                    mView.jsy_huodongtypelistSuccess(model);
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
