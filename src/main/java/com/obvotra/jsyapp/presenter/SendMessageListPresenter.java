/*
 * Loads one page of sent messages for a user: the user id and page string go to
 * MainService.postsendMsgList, and a non-null SendMsgListModel is forwarded to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.SendMsgListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.SendMessageListContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class SendMessageListPresenter implements SendMessageListContract.SendMessageListPresenter {
    private SendMessageListContract.SendMessageListView mView;
    private MainService mainService;
    public SendMessageListPresenter(SendMessageListContract.SendMessageListView mView){
        this.mView=mView;
        this.mainService=new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void postSendMsgList(String userId, String page) {
        mainService.postsendMsgList(userId, page, new ComResultListener<SendMsgListModel>(mView) {
            @Override
            public void success(SendMsgListModel sendMsgListModel) {
                // Null responses are ignored.
                if(sendMsgListModel!=null) {
                    mView.SendMsgListSuccess(sendMsgListModel);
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
