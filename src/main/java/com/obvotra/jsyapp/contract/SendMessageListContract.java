/*
 * Declares a presenter with one paged request and a view whose only callback receives a
 * SendMsgListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.SendMsgListModel;

public interface SendMessageListContract {
    interface SendMessageListPresenter extends BasePresenter {
        /**
         * page and rows are strings, so callers convert numeric paging values before calling.
         */
        void postSendMsgList(String page,String rows);
    }

    interface SendMessageListView<E extends BasePresenter> extends BaseView<E> {

        void SendMsgListSuccess(SendMsgListModel model);

    }
}
