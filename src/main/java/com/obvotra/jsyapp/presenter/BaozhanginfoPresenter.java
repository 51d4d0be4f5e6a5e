/*
 * Fetches a baozhang detail by id through one of two MainService requests and returns the
 * BzInfoModel to the matching view callback. A null result gives no callback. On error the base
 * listener runs, then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BzInfoModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.BaozhangInfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BaozhanginfoPresenter implements BaozhangInfoContract.BaozhanginfoPresenter {
    private MainService mainService;
    private BaozhangInfoContract.BaozhangInfoView mView;

    public BaozhanginfoPresenter(BaozhangInfoContract.BaozhangInfoView mView) {
        this.mView = mView;
        // The service is built from the view, as in the other presenters.
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void BZDetail(String id) {
        // Takes only an id, with no token argument. The detail goes to BaozhangInfoSuccess.
        mainService.BZDetail(id, new ComResultListener<BzInfoModel>(mView) {
            @Override
            public void success(BzInfoModel bzInfoModel) {
                if (null != bzInfoModel){
                    mView.BaozhangInfoSuccess(bzInfoModel);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostXtjcbaoZhangDetail(String id) {
        // Same result type as BZDetail but a different service request. It reports through
        // PostXtjcbaoZhangDetailSuccess, so the view can tell the two sources apart.
        mainService.PostXtjcbaoZhangDetail(id, new ComResultListener<BzInfoModel>(mView) {
            @Override
            public void success(BzInfoModel bzInfoModel) {
                if (null != bzInfoModel){
                    mView.PostXtjcbaoZhangDetailSuccess(bzInfoModel);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
