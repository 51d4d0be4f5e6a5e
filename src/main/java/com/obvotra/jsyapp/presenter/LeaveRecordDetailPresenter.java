/*
 * Serves one view with three requests. A detail fetch by staffid and hcode returns
 * QingjiaInfoModel. An approval post with email, orgid and info returns BaseBean. A read call by
 * orgid returns TongzhintoyModel. Each method passes its arguments straight to the MainService
 * call of the same name, with a listener bound to the view. A non-null reply goes to the view's
 * matching success method, and any failure runs the listener's base error handling and then hides
 * progress. No call here depends on another's result, so the view decides their order.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QingjiaInfoModel;
import com.obvotra.jsyapp.bean.TongzhintoyModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.LeaveRecordDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class LeaveRecordDetailPresenter implements LeaveRecordDetailContract.LeaveRecordDetailPresenter {

    private LeaveRecordDetailContract.LeaveRecordDetailView mView;
    private MainService mainService;

    public LeaveRecordDetailPresenter(LeaveRecordDetailContract.LeaveRecordDetailView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostLeaveDetailse(String staffid, String hcode) {
        // A null QingjiaInfoModel gives the view no callback, so a screen waiting on this detail
        // gets neither a success nor an error.
        mainService.PostLeaveDetailse(staffid, hcode, new ComResultListener<QingjiaInfoModel>(mView) {
            @Override
            public void success(QingjiaInfoModel qingjiaInfoModel) {
                if (qingjiaInfoModel != null) {
                    mView.PostLeaveDetailseSuccess(qingjiaInfoModel);
                }
            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }


    @Override
    public void PostApprove(String email, String orgid, String info) {
        // info is sent as a single string, and the presenter neither builds nor checks it.
        mainService.PostApprove(email, orgid, info, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.PostApproveSuccess(baseBean);

                }
            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostInfoRead(String orgid) {
        // The reply type here is TongzhintoyModel, unlike the BaseBean returned by the approval
        // post, so the view's read callback must accept that model.
        mainService.PostInfoRead(orgid, new ComResultListener<TongzhintoyModel>(mView) {
            @Override
            public void success(TongzhintoyModel tongzhintoyModel) {
                if (tongzhintoyModel != null) {
                    mView.PostInfoReadSuccess(tongzhintoyModel);

                }
            }

            @Override
            public void error(int status, String msg) {
                // super.error shows the toast before progress is hidden. Success paths here never
                // hide progress.
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }
}
