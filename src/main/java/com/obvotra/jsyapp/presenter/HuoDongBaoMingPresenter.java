/*
 * Requests the HuoDong BaoMing data for one content id and gives a non-null reply to the view. On
 * error the base listener handles it and then the view's progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HuoDongBaoMingModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HuoDongBaoMingContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HuoDongBaoMingPresenter implements HuoDongBaoMingContract.HuoDongBaoMingPresenter {
    private HuoDongBaoMingContract.HuoDongBaoMingView mView;
    private MainService mainService;

    public HuoDongBaoMingPresenter(HuoDongBaoMingContract.HuoDongBaoMingView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void fabu_gethuodongbaoming(String content_id) {
        // content_id is forwarded unchanged; this class does no check for a null or empty id.
        mainService.fabu_gethuodongbaoming(content_id, new ComResultListener<HuoDongBaoMingModel>(mView) {
            @Override
            public void success(HuoDongBaoMingModel model) {
                // No view callback is made for a null reply.
                if (model != null) {
                    mView.fabu_gethuodongbaomingSuccess(model);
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
