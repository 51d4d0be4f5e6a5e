/*
 * Pairs getGzTaskList(pageNum, id, userId), delivered through gzTaskListSuccess as a RenwuModel,
 * with GetAllUnreadCounts, whose result arrives in GetAllUnreadCountsSuccess as a
 * TongzhiweiduModel; GZTContract declares the same unread-count pair.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.RenwuModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;

public interface DaibanContract {
    interface DaibanPresenter extends BasePresenter{
        void getGzTaskList(String pageNum, String id, String userId);
        void GetAllUnreadCounts(String pageNum);
    }

    interface DaibanView<E extends BasePresenter> extends BaseView<E> {
        void gzTaskListSuccess(RenwuModel model);
        void GetAllUnreadCountsSuccess(TongzhiweiduModel model);
    }
}
