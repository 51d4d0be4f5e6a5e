/*
 * Serves two record lists that share the BzRecordModel result type: one keyed by token and num,
 * and one filtered by status, type and title. Each list goes to its own view callback, so the view
 * knows which request answered. A null result gives no callback. On error the base listener runs,
 * then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BzRecordModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.BzRecordContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BzRecordPresenter implements BzRecordContract.BzRecordPresenter {
    private MainService mainService;
    private BzRecordContract.BzRecordView mView;

    public BzRecordPresenter(BzRecordContract.BzRecordView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void getBZList(String token, String num) {
        // num is passed as a string and not parsed here, so any format check is left to the
        // service or server.
        mainService.getBZList(token, num, new ComResultListener<BzRecordModel>(mView) {
            @Override
            public void success(BzRecordModel bzRecordModel) {
                if (null != bzRecordModel) {
                    mView.getBZListSuccess(bzRecordModel);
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
    public void PostXtjcbaoZhangList(String poststatus, String bztype, String biaoti, String token) {
        // token comes last in this argument list, after the three filters, and matches the service
        // method's order.
        mainService.PostXtjcbaoZhangList(poststatus, bztype, biaoti, token, new ComResultListener<BzRecordModel>(mView) {
            @Override
            public void success(BzRecordModel bzRecordModel) {
                if (null != bzRecordModel) {
                    mView.PostXtjcbaoZhangListSuccess(bzRecordModel);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                // Same error order as the other presenters: base handling, which shows the
                // message, then hide progress.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
