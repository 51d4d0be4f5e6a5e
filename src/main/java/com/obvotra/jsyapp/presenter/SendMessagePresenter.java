/*
 * Sends one message with a recipient id, title and content through MainService, and reports a
 * non-null BaseBean reply to the view's SendMsgSuccess.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.SendMessageContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class SendMessagePresenter implements SendMessageContract.SendMessagePresenter {
    private SendMessageContract.SendMessageView mView;
    private MainService mainService;
    public SendMessagePresenter(SendMessageContract.SendMessageView mView){
        this.mView=mView;
        this.mainService=new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void postSendMsg(String toUserId, String title, String content) {
        // Parameters go to the service in the order they arrive; the presenter itself checks none
        // of them for emptiness.
        mainService.postSendMsg(toUserId, title, content, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // A null reply produces no callback.
                if(baseBean!=null) {
                    mView.SendMsgSuccess(baseBean);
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
