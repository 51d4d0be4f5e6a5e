/*
 * Fetches payment trade records. getPayTradeRecord sends the token and an id to MainService with a
 * view-bound listener and hands a non-null YslwjlModel to the view. On error it runs base
 * handling, then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YslwjlModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.FkinfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * 获取付款记录
 */
public class FkinfoPresenter implements FkinfoContract.FkinfoPresenter{
    private FkinfoContract.FkinfoView mView;
    private MainService mainService;
    public FkinfoPresenter(FkinfoContract.FkinfoView view){
        mView=view;
        mainService=new MainService(view);
    }
    @Override
    public void start() {

    }

    @Override
    public void getPayTradeRecord(String token, String id) {
        // Both strings are forwarded unchecked; a null model produces no view callback.
        mainService.getPayTradeRecord(token, id, new ComResultListener<YslwjlModel>(mView) {
            @Override
            public void success(YslwjlModel fkinfoModel) {
                if (fkinfoModel != null) {
                    mView.getPayTradeRecordSuccess(fkinfoModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

}
