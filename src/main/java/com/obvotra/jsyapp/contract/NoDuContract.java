/*
 * Pairs a presenter of two user-id requests with a view of two callbacks. GetAllUnreadCounts and
 * its TongzhiweiduModel callback also appear, with the same signatures, in MainContract and
 * RenwuContract.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.MsgModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;

public interface NoDuContract {
    interface NoDuPresenter extends BasePresenter {
        //获取消息通知列表
        void postNoduMsg(String userId ,String type);
        //获取未读消息数量
        void GetAllUnreadCounts(String userId);



    }
    interface NoDuView<E extends BasePresenter> extends BaseView<E> {
        void NoDuListSuccess(MsgModel bean);

        void GetAllUnreadCountsSuccess(TongzhiweiduModel bean );
    }


}
