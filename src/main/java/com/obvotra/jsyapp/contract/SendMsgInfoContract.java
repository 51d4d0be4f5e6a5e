/*
 * Declares a presenter with one request keyed by a message_id string and a view whose only
 * callback receives the MsgInfoModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.MsgInfoModel;

public interface SendMsgInfoContract {
    interface SendMsgInfoPresenter extends BasePresenter {
        void postMsgInfo(String message_id);
    }

    interface SendMsgInfoView<E extends BasePresenter> extends BaseView<E> {

        void SendMsgInfoSuccess(MsgInfoModel model);

    }
}
