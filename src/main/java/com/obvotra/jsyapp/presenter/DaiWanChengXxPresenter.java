/*
 * Queries records for one worker via xxGetQueryRecordWeixiuren on MainServiceQy and passes them to
 * the view. The filters are workerId, name and a datetime range. A non-null model goes to Success,
 * and an error runs the base handling, then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaoXiuJiLuModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.DaiWanChengXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class DaiWanChengXxPresenter implements DaiWanChengXxContract.DaiWanChengXxPresenter{

    private DaiWanChengXxContract.DaiWanChengXxView mView;
    private MainServiceQy mainService;


    public DaiWanChengXxPresenter(DaiWanChengXxContract.DaiWanChengXxView mView) {
        this.mView = mView;
        mainService = new MainServiceQy(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void GetQueryRecordWeixiuren(String workerId, String name, String beginDatetime, String endDatetime) {
        // The arguments are forwarded as given, with the same order as the method parameters. The
        // date strings are not parsed here.
        mainService.xxGetQueryRecordWeixiuren(workerId, name, beginDatetime, endDatetime, new ComResultListener<BaoXiuJiLuModel>(mView) {
            @Override
            public void success(BaoXiuJiLuModel baoXiuJiLuModel) {
                // When the model is null the view receives nothing, so progress stays as it was.
                if (baoXiuJiLuModel != null) {
                    mView.Success(baoXiuJiLuModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // The error path always hides progress once the base handler, which shows the
                // message, returns.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
