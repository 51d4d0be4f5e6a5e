/*
 * Loads an approver list for a user through either of two MainService requests, GetSpList or
 * PostApproverList, both yielding a GongZhangShenPiRenModel. Both success paths call the same
 * ShenPiRenSuccess, so the view cannot tell from the callback which request produced the data. If
 * both are issued and succeed, the view is left holding whichever reply arrived last.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.GongZhangShenPiRenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ShenPiRenContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ShenPiRenPresenter implements ShenPiRenContract.ShenPiRenPresenter {
    private ShenPiRenContract.ShenPiRenView mView;
    private MainService mainService;
    public ShenPiRenPresenter(ShenPiRenContract.ShenPiRenView mView){
        this.mView=mView;
        this.mainService=new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void GetShenpi(String userId) {
        // The contract's GetShenpi maps onto the service's GetSpList; errors run the base listener
        // handling and then hide progress.
        mainService.GetSpList(userId, new ComResultListener<GongZhangShenPiRenModel>(mView) {
            @Override
            public void success(GongZhangShenPiRenModel logModel) {
                if(logModel!=null) {
                    mView.ShenPiRenSuccess(logModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostApproverList(String userId) {
        mainService.PostApproverList(userId, new ComResultListener<GongZhangShenPiRenModel>(mView) {
            @Override
            public void success(GongZhangShenPiRenModel gongZhangShenPiRenModel) {
                // Null replies are ignored, as in GetShenpi.
                if(gongZhangShenPiRenModel!=null) {
                    mView.ShenPiRenSuccess(gongZhangShenPiRenModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, message shown, then progress hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
