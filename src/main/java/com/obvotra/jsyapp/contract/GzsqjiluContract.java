/*
 * Couples a paged list request and an unread-count request, both keyed by a user id, with view
 * callbacks receiving GzsqjlModel and TongzhiweiduModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.GzsqjlModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;

public interface GzsqjiluContract {

    interface GzsqjiluView<E extends BasePresenter> extends BaseView<E> {
        void GetGzApplyListSuccess(GzsqjlModel outCarModel);
        void GetAllUnreadCountsSuccess(TongzhiweiduModel outCarModel);
    }
    interface GzsqjlPresenter extends BasePresenter {
        /**
         * Order is pageSize, pageIndex, userId; swapping the first two compiles silently because
         * all three are strings.
         */
        void GetGzApplyList(String pageSize, String pageIndex, String userId);
        void GetAllUnreadCounts(String userId);
    }
}
