/*
 * Runs a search over a start time, an end time and a search string via MainService, passing the
 * three strings through unchanged. A non-null YssearchModel is delivered to the view's
 * JYSearchSuccess.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YssearchModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.SelecttimeContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class SelecttimePresenter implements SelecttimeContract.SelecttimePresenter {
    private SelecttimeContract.SelecttimeView mView;
    private MainService mainService;
    /**
     * Each presenter builds its own MainService around the view it serves.
     */
    public SelecttimePresenter(SelecttimeContract.SelecttimeView mView){
        this.mView=mView;
        this.mainService=new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void JYSearch(String sT, String eT, String sEARCH) {
        mainService.JYSearch(sT, eT, sEARCH, new ComResultListener<YssearchModel>(mView) {
            @Override
            public void success(YssearchModel yssearchModel) {
                // If the result is null the view hears nothing, and progress is not hidden here.
                if(yssearchModel!=null) {
                    mView.JYSearchSuccess(yssearchModel);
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
