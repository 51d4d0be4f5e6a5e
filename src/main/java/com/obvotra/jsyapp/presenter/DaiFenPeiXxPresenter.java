/*
 * Queries records for a company through xxGetQueryRecordCompany on MainServiceQy and hands the
 * result to the view. The request is filtered by companyId, name and a begin/end datetime pair. A
 * non-null model reaches the view's Success method, and errors end with hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaoXiuJiLuGongChengBuModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.DaiFenPeiXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class DaiFenPeiXxPresenter implements DaiFenPeiXxContract.DaiFenPeiXxPresenter{

    private DaiFenPeiXxContract.DaiFenPeiXxView mView;
    private MainServiceQy mainService;


    public DaiFenPeiXxPresenter(DaiFenPeiXxContract.DaiFenPeiXxView mView) {
        this.mView = mView;
        mainService = new MainServiceQy(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void GetQueryRecordCompany(String companyId, String name, String beginDatetime, String endDatetime) {
        // The four filter strings pass straight through in this order. Their format and any empty
        // values are not checked here.
        mainService.xxGetQueryRecordCompany(companyId, name, beginDatetime, endDatetime, new ComResultListener<BaoXiuJiLuGongChengBuModel>(mView) {
            @Override
            public void success(BaoXiuJiLuGongChengBuModel baoXiuJiLuGongChengBuModel) {
                // A null model produces no Success call and no hideProgress from this code.
                if (baoXiuJiLuGongChengBuModel != null) {
                    mView.Success(baoXiuJiLuGongChengBuModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // Base handling comes first and toasts the message, then progress is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
