/*
 * Searches through MainService.qymasousuo with a keyword string and passes a non-null QiyeModel
 * result to the view's qymasousuoSuccess.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.QiyeModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ShuziQiYeContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ShuziQiYePresenter implements ShuziQiYeContract.ShuziQiYePresenter {
    private ShuziQiYeContract.ShuziQiYeView mView;
    private MainService mainService;
    public ShuziQiYePresenter(ShuziQiYeContract.ShuziQiYeView mView){
        this.mView=mView;
        this.mainService=new MainService(mView);
    }
    /**
     * No initial load; nothing runs until a search is requested.
     */
    @Override
    public void start() {

    }

    @Override
    public void qymasousuo(String keyWords) {
        // The keyword text goes to the service as is, with no trimming or empty check. The
        // presenter keeps no earlier results, so each reply stands alone.
        mainService.qymasousuo(keyWords, new ComResultListener<QiyeModel>(mView) {
            @Override
            public void success(QiyeModel qiyeModel) {
                // Null results are dropped.
                if(qiyeModel!=null) {
                    mView.qymasousuoSuccess(qiyeModel);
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
