/*
 * Asks MainService for hfwgethuiyuankaInfo by houstid and cardname, and hands a non-null
 * HfwHuiYuanKaHomeBean to the view's success method. Errors go through the base listener first,
 * then the view hides progress. The presenter holds only the view and the service.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HfwHuiYuanKaHomeBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwHuiyuankaContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwHuiyuankaPresenter implements HfwHuiyuankaContract.HfwHuiyuankaPresenter {
    private HfwHuiyuankaContract.HfwHuiyuankaView mView;
    private MainService mainService;

    public HfwHuiyuankaPresenter(HfwHuiyuankaContract.HfwHuiyuankaView view){
        this.mView = view;
        this.mainService = new MainService(view);
    }
    @Override
    public void hfwgethuiyuankaInfo(String houstid, String cardname) {
        mainService.hfwgethuiyuankaInfo(houstid, cardname, new ComResultListener<HfwHuiYuanKaHomeBean>(mView){
            @Override
            public void success(HfwHuiYuanKaHomeBean bean) {
                // With a null bean the view is not called, and hideProgress is not called here
                // either.
                if(bean!=null){
                    mView.hfwgethuiyuankaInfoSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                // The base handler shows errMsg as a toast. After it, progress is hidden.
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
