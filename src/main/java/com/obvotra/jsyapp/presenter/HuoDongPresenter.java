/*
 * Requests one page of an organ's HuoDong list, passing organ_id and page as strings, and hands a
 * non-null reply to the view. On error the base listener's handling runs and then the view's
 * progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HuoDongModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HuoDongContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HuoDongPresenter implements HuoDongContract.HuoDongPresenter {
    private HuoDongContract.HuoDongView mView;
    private MainService mainService;

    public HuoDongPresenter(HuoDongContract.HuoDongView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void fabu_gethuodonglist(String organ_id, String page) {
        mainService.fabu_gethuodonglist(organ_id, page, new ComResultListener<HuoDongModel>(mView) {
            @Override
            public void success(HuoDongModel model) {
                // A null reply triggers no view call, not even hideProgress.
                if (model != null) {
                    mView.fabu_gethuodonglistSuccess(model);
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
