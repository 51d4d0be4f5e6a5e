/*
 * Submits one PostXxbxZiChanAddModel through MainServiceQy and tells the view when a non-null
 * reply arrives. On error, the base listener's handling runs, then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostXxbxZiChanAddModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.XxbxZiChanAddContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XxbxZiChanAddPresenter implements XxbxZiChanAddContract.XxbxZiChanAddPresenter {
    private XxbxZiChanAddContract.XxbxZiChanAddView mView;
    private MainServiceQy mainService;

    public XxbxZiChanAddPresenter(XxbxZiChanAddContract.XxbxZiChanAddView xxbxZiChanAddView) {
        mView = xxbxZiChanAddView;
        mainService = new MainServiceQy(xxbxZiChanAddView);
    }

    @Override
    public void start() {

    }

    /**
     * The model object is passed by reference to the service, and this code does not validate its
     * fields.
     */
    @Override
    public void xxbxZiChanAdd(PostXxbxZiChanAddModel postXxbxZiChanAddModel) {
        mainService.xxbxZiChanAdd(postXxbxZiChanAddModel, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean xxbxSheBeiQueryModel) {
                // The BaseBean only decides whether to notify: xxbxZiChanAddSuccess takes no
                // argument, so the view never sees the reply's contents. A null reply gives no
                // notification at all.
                if(xxbxSheBeiQueryModel != null){
                    mView.xxbxZiChanAddSuccess();
                }
            }

            @Override
            public void error(int code, String message) {
                // Base handling runs first and shows the message, then progress is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
