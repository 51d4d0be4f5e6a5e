/*
 * Requests one page of an organ's HunJia list, with page passed as a string, and gives a non-null
 * reply to the view. On error the base listener's handling runs and then the view's progress is
 * hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HunJiaModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HunJiaContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HunJiaPresenter implements HunJiaContract.HunJiaPresenter {
    private HunJiaContract.HunJiaView mView;
    private MainService mainService;

    public HunJiaPresenter(HunJiaContract.HunJiaView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void jsy_HunJialist(String organ_id, String page) {
        mainService.jsy_HunJialist(organ_id, page, new ComResultListener<HunJiaModel>(mView) {
            @Override
            public void success(HunJiaModel model) {
                // A null reply is dropped without any view call.
                if (model != null) {
                    mView.jsy_HunJialistSuccess(model);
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
