/*
 * Loads the data statistics page. getDataCenter passes the token to MainService with a listener
 * tied to the view, delivers a non-null DatacenterModel to the view's success method, and on error
 * runs the base listener handling before hiding progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.DatacenterModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.DatacenterContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Function : 数据统计页面
 */
public class DatacenterPresenter implements DatacenterContract.DatacenterPresenter {

    private DatacenterContract.DatacenterView mView;
    private MainService mainService;

    public DatacenterPresenter(DatacenterContract.DatacenterView datacenterView) {
        mView = datacenterView;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    /**
     * 获取数据统计页面
     *
     * @param token
     */
    @Override
    public void getDataCenter(String token) {
        // The token is forwarded as given; a null model reaches no view callback and does not hide
        // progress.
        mainService.getDataCenter(token, new ComResultListener<DatacenterModel>(mView) {
            @Override
            public void success(DatacenterModel datacenterModel) {
                if (datacenterModel != null) {
                    mView.getDataCenterSuccess(datacenterModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, showing the message, then progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
