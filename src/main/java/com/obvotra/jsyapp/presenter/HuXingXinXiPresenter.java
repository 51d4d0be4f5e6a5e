/*
 * Fetches a SecondHouseDataModel through secondHouseData, which takes no arguments, and hands a
 * non-null result to secondHouseDataSuccess. Errors go through the base handling before progress
 * is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HuXingXinXiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HuXingXinXiPresenter implements HuXingXinXiContract.HuXingXinXiPresenter {
    private HuXingXinXiContract.HuXingXinXiView mView;
    private MainService mainService;

    public HuXingXinXiPresenter(HuXingXinXiContract.HuXingXinXiView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void secondHouseData() {
        mainService.secondHouseData(new ComResultListener<SecondHouseDataModel>(mView) {
            @Override
            public void success(SecondHouseDataModel bean) {
                // The unbraced if guards only the success call, so a null bean leads to no view
                // call here.
                if (bean != null)
                    mView.secondHouseDataSuccess(bean);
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
