/*
 * Requests the member-card list for an organ and a user and gives a non-null reply to the view.
 * When the request fails, the base listener's error handling runs first and the view's progress is
 * hidden afterwards.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HfwHuiYuanKaZhiKaListBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwHuiYuanKaZhiKaContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads the member cards the shop has made.
 */
public class HfwHuiYuanKaZhiKaPresenter implements HfwHuiYuanKaZhiKaContract.HfwHuiYuanKaZhiKaPresenter {
    private HfwHuiYuanKaZhiKaContract.HfwHuiYuanKaZhiKaView mView;
    private MainService mainService;

    public HfwHuiYuanKaZhiKaPresenter(HfwHuiYuanKaZhiKaContract.HfwHuiYuanKaZhiKaView view) {
        this.mView = view;
        // One MainService per presenter, created from the same view the listeners are bound to.
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwgethuiyuankalist(String organId, String userId) {
        mainService.hfwgethuiyuankalist(organId, userId, new ComResultListener<HfwHuiYuanKaZhiKaListBean>(mView) {
            @Override
            public void success(HfwHuiYuanKaZhiKaListBean hfwHuiYuanKaZhiKaListBean) {
                // A null list bean triggers no view call, so the view gets neither a success
                // callback nor hideProgress from this presenter.
                if (hfwHuiYuanKaZhiKaListBean != null) {
                    mView.hfwgethuiyuankalistSuccess(hfwHuiYuanKaZhiKaListBean);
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
