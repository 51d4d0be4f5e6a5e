/*
 * Submits a PostShiMingRenZhangModel through MainService.shimingrenzheng and reports a non-null
 * BaseBean reply to the view's ShiMingRenZhengSuccess.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostShiMingRenZhangModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ShiMingRenZhengContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ShiMingRenZhengPresenter implements ShiMingRenZhengContract.ShiMingRenZhengPresenter {
    private ShiMingRenZhengContract.ShiMingRenZhengView mView;
    private MainService mainService;
    public ShiMingRenZhengPresenter(ShiMingRenZhengContract.ShiMingRenZhengView mView){
        this.mView=mView;
        this.mainService=new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void shimingrenzheng(PostShiMingRenZhangModel postShiMingRenZhangModel) {
        // The model object is handed to the service exactly as the caller built it. The presenter
        // neither checks nor fills any of its fields, and a null model would be passed on as is.
        mainService.shimingrenzheng(postShiMingRenZhangModel, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // Without a non-null reply the view gets no success call, and this presenter does
                // not touch progress.
                if(baseBean!=null) {
                    mView.ShiMingRenZhengSuccess(baseBean);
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
