/*
 * Declares a presenter with one request taking rec_user_id, title and content strings, and a view
 * whose only callback receives a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface SendMessageContract {
    interface SendMessagePresenter extends BasePresenter {
        void postSendMsg(String rec_user_id,String title,String content);
    }

    interface SendMessageView<E extends BasePresenter> extends BaseView<E> {

        void SendMsgSuccess(BaseBean baseBean);

    }
}
