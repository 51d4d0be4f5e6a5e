/*
 * Fetches the details of one message by id through MainService and forwards a non-null
 * MsgInfoModel to the view's SendMsgInfoSuccess. On error, the base listener handling runs and
 * then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.MsgInfoModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.SendMsgInfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class SendMsgInfoPresenter implements SendMsgInfoContract.SendMsgInfoPresenter {
    private SendMsgInfoContract.SendMsgInfoView mView;
    private MainService mainService;
    public SendMsgInfoPresenter(SendMsgInfoContract.SendMsgInfoView mView){
        this.mView=mView;
        this.mainService=new MainService(mView);
    }
    /**
     * Left empty: nothing is requested until postMsgInfo is called with an id.
     */
    @Override
    public void start() {

    }

    @Override
    public void postMsgInfo(String id) {
        mainService.postMsgInfo(id, new ComResultListener<MsgInfoModel>(mView) {
            @Override
            public void success(MsgInfoModel msgInfoModel) {
                // A null model is skipped silently.
                if(msgInfoModel!=null) {
                    mView.SendMsgInfoSuccess(msgInfoModel);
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
