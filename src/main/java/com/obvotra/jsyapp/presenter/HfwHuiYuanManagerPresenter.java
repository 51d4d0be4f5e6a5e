/*
 * Requests the member list for an organ and a user, narrowed by a keyword, and forwards a non-null
 * reply to the view. On error the base listener handles it first and then the view's progress is
 * hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HfwHuiYuanManagerBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwHuiYuanManagerContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads the shop's members, filtered by a keyword.
 */
public class HfwHuiYuanManagerPresenter implements HfwHuiYuanManagerContract.HfwHuiYuanManagerPresenter {
    private HfwHuiYuanManagerContract.HfwHuiYuanManagerView mView;
    private MainService mainService;

    public HfwHuiYuanManagerPresenter(HfwHuiYuanManagerContract.HfwHuiYuanManagerView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwgethuiyuanmanager(String organId, String userId, String keyWord) {
        // keyWord is passed as given; this class does not trim it or treat an empty or null
        // keyword specially.
        mainService.hfwgethuiyuanmanager(organId, userId, keyWord, new ComResultListener<HfwHuiYuanManagerBean>(mView) {
            @Override
            public void success(HfwHuiYuanManagerBean hfwHuiYuanManagerBean) {
                if (hfwHuiYuanManagerBean != null) {
                    mView.hfwgethuiyuanmanagerSuccess(hfwHuiYuanManagerBean);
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
