/*
 * Loads one member's detail and the kinds of records that member has, both keyed by targetId and
 * userId. Each call uses the MainService created from the view in the constructor and an anonymous
 * listener bound to the same view. A non-null reply goes to the matching success callback and a
 * null reply produces no callback. An error runs the base listener's handling and then hides
 * progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiTypeBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwHuiYuanManagerDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads one member and the kinds of records the member has.
 */
public class HfwHuiYuanManagerDetailPresenter implements HfwHuiYuanManagerDetailContract.HfwHuiYuanManagerDetailPresenter {
    private HfwHuiYuanManagerDetailContract.HfwHuiYuanManagerDetailView mView;
    private MainService mainService;

    public HfwHuiYuanManagerDetailPresenter(HfwHuiYuanManagerDetailContract.HfwHuiYuanManagerDetailView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwgethuiyuanmanagerdetail(String targetId, String userId) {
        // targetId goes first and userId second; both are strings, so the compiler will not catch
        // them swapped.
        mainService.hfwgethuiyuanmanagerdetail(targetId, userId, new ComResultListener<HfwHuiYuanManagerDetailBean>(mView) {
            @Override
            public void success(HfwHuiYuanManagerDetailBean hfwHuiYuanManagerDetailBean) {
                if (hfwHuiYuanManagerDetailBean != null) {
                    mView.hfwgethuiyuanmanagerdetailSuccess(hfwHuiYuanManagerDetailBean);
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
        // The body matches the record-kind request in HfwHuiYuanManagerDetailMingXiPresenter line
        // for line, so a change to the call or its handling here is not picked up there.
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
