/*
 * One request taking a user id and a type string, and a view callback receiving a MsgModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.MsgModel;

public interface YiDuContract {
    interface YiDuView<E extends BasePresenter> extends BaseView<E> {
        //全部消息已读/全部删除
        void YiDuListSuccess(MsgModel msgModel );
    }
    interface YiDuPresenter extends BasePresenter{
        void postYiduMsg(String userId, String type);

    }
}
