/*
 * Sends a work-history record to the backend through MainService, either as a new entry or as an
 * update to an existing one, and routes each outcome back to the view. Both calls are
 * asynchronous: the method returns at once, and the anonymous ComResultListener later drives the
 * view. A successful add sets the activity result code and closes the screen. A successful update
 * only notifies the view and leaves the screen open.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.AddGongZuoJingLiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class AddGongZuoJingLiPresenter implements AddGongZuoJingLiContract.AddGongZuoJingLiPresenter {
    private AddGongZuoJingLiContract.AddGongZuoJingLiView mView;
    private MainService mainService;

    public AddGongZuoJingLiPresenter(AddGongZuoJingLiContract.AddGongZuoJingLiView mView) {
        this.mView = mView;
        // The service is built with the same view that each listener below reports to.
        mainService = new MainService(mView);
    }

    @Override
    public void postAddGongZuoJingLi(String token, String qishiriqi, String jieshuriqi, String gongzuo, String jingli, String zhenming, String yinzheng, String username) {
        // Arguments go through in the order they arrive, and the view is also handed to the base
        // listener.
        mainService.postAddGongZuoJingLi(token, qishiriqi, jieshuriqi, gongzuo, jingli, zhenming, yinzheng, username, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // A null body leaves the view untouched, so no result is set and the screen stays
                // open.
                if (baseBean != null) {
                    // The result code is set before closing so that the calling screen receives
                    // Constants.ADD_GONGZUO_JINGLI when this one finishes.
                    mView.getTargetActivity().setResult(Constants.ADD_GONGZUO_JINGLI);
                    mView.closeActivity();
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * The service takes username, then ids, then token, unlike the add call, which starts with
     * token; yinzheng is not sent when updating.
     */
    @Override
    public void updateJiaoyujingli(String username, String ids, String token, String qishiriqi, String jieshuriqi, String gongzuo, String jingli, String zhenming) {
        mainService.updateGongzuojingli(username, ids, token, qishiriqi, jieshuriqi, gongzuo, jingli, zhenming, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.updateJiaoyujingliSuccess();
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }


    /**
     * Left empty because the presenter needs no setup; work starts only when the view calls one of
     * the methods above.
     */
    @Override
    public void start() {

    }
}
