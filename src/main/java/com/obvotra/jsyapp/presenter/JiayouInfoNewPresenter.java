/*
 * Fetches a JiayoudetailModel by id through MainService.new_getoildetail and passes a non-null
 * result to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.JiayoudetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiayouInfoNewContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * start() is empty, so the detail loads only when the view calls new_getoildetail.
 */
public class JiayouInfoNewPresenter implements JiayouInfoNewContract.JiayouInfoNewPresenter{
    private JiayouInfoNewContract.JiayouInfoNewView mView;
    private MainService mainService;

    public JiayouInfoNewPresenter(JiayouInfoNewContract.JiayouInfoNewView view) {
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void new_getoildetail(String id) {
        // The id is forwarded unchanged. When the model is null, nothing is called on the view.
        mainService.new_getoildetail(id, new ComResultListener<JiayoudetailModel>(mView) {
            @Override
            public void success(JiayoudetailModel model) {
                if (model != null){
                    mView.new_getoildetailSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // Base handling first, showing msg, then progress is hidden.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
