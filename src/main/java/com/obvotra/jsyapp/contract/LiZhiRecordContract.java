/*
 * Declares a paged list request taking pageSize then pageIndex and the view callback receiving a
 * LiZhiRecordModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.LiZhiRecordModel;

public interface LiZhiRecordContract {

    interface LiZhiRecordView<E extends BasePresenter> extends BaseView<E> {
        void getleavejoblistSuccess(LiZhiRecordModel outCarModel);
    }
    interface LiZhiRecordPresenter extends BasePresenter {
        void getleavejoblist(String pageSize, String pageIndex);
    }
}
