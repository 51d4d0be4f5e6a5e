/*
 * Pairs a view, generic in its presenter type through BaseView<E>, whose callback takes a
 * GzspjiluModel, with a presenter list request keyed by paging strings and a user id.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.GzspjiluModel;

public interface GzspjiluContract {

    interface GzspjiluView<E extends BasePresenter> extends BaseView<E> {
        void GetGzHTApplyListSuccess(GzspjiluModel outCarModel);
    }
    interface GzspjlPresenter extends BasePresenter {
        /**
         * Page size and index are strings, so swapping them still compiles.
         */
        void getGzHTApplyList(String pageSize, String pageIndex, String userId);
    }
}
