/*
 * Loads a member's record list and, separately, the kinds those records come in, both for the same
 * targetId and userId. Each request goes through the MainService built from the view in the
 * constructor and gets its own listener, also bound to that view. A non-null reply is forwarded to
 * the matching success callback and a null one reaches no callback. An error runs the base
 * listener's handling before the view's progress is hidden. The two calls share no state in this
 * class.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiTypeBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwHuiYuanManagerDetailMingXiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads a member's records and the kinds they come in.
 */
public class HfwHuiYuanManagerDetailMingXiPresenter implements HfwHuiYuanManagerDetailMingXiContract.HfwHuiYuanManagerDetailMingXiPresenter {
    private HfwHuiYuanManagerDetailMingXiContract.HfwHuiYuanManagerDetailMingXiView mView;
    private MainService mainService;

    public HfwHuiYuanManagerDetailMingXiPresenter(HfwHuiYuanManagerDetailMingXiContract.HfwHuiYuanManagerDetailMingXiView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwgethuiyuanmanagerdetailmingxi(String targetId, String userId) {
        // Arguments pass through as targetId then userId; both are strings, so swapping them would
        // still compile.
        mainService.hfwgethuiyuanmanagerdetailmingxi(targetId, userId, new ComResultListener<HfwHuiYuanManagerDetailMingXiBean>(mView) {
            @Override
            public void success(HfwHuiYuanManagerDetailMingXiBean hfwHuiYuanManagerDetailMingXiBean) {
                if (hfwHuiYuanManagerDetailMingXiBean != null) {
                    mView.hfwgethuiyuanmanagerdetailmingxiSuccess(hfwHuiYuanManagerDetailMingXiBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void hfwgethuiyuanmanagerdetailmingxitype(String targetId, String userId) {
        // Same arguments and handling as the record request; only the service call and the result
        // type differ.
        mainService.hfwgethuiyuanmanagerdetailmingxitype(targetId, userId, new ComResultListener<HfwHuiYuanManagerDetailMingXiTypeBean>(mView) {
            @Override
            public void success(HfwHuiYuanManagerDetailMingXiTypeBean hfwHuiYuanManagerDetailMingXiTypeBean) {
                if (hfwHuiYuanManagerDetailMingXiTypeBean != null) {
                    mView.hfwgethuiyuanmanagerdetailmingxitypeSuccess(hfwHuiYuanManagerDetailMingXiTypeBean);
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
