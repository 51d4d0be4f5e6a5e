/*
 * Calls getService on MainService with typeid and keyword, and passes a non-null HfwfuwulistModel
 * to getServiceSuccess. Errors run the base listener's handling and then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HfwfuwulistModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwfuwulistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwfuwulistPresenter implements HfwfuwulistContract.HfwfuwulistPresenter {
    private HfwfuwulistContract.HfwfuwulistView mView;
    private MainService mainService;

    public HfwfuwulistPresenter(HfwfuwulistContract.HfwfuwulistView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void getService(String typeid, String keyword) {
        // keyword is sent as given, with no trimming and no empty check, so an empty keyword
        // reaches the service unchanged.
        mainService.getService(typeid, keyword, new ComResultListener<HfwfuwulistModel>(mView) {
            @Override
            public void success(HfwfuwulistModel bean) {
                if (bean != null) {
                    mView.getServiceSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                // The base handler runs first and shows errMsg as a toast, then progress is
                // hidden.
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
