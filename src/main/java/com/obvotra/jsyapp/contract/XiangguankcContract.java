/*
 * Declares one paged request and a view callback that receives a ZhkcxgkcModel. The request takes
 * keyword first, then user id, page and limit, unlike the list requests elsewhere that end with
 * the keyword.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZhkcxgkcModel;

public interface XiangguankcContract {
    interface XiangguankcView<E extends BasePresenter> extends BaseView<E>{
        void getRelateCourseSuccess(ZhkcxgkcModel zhkcxgkcModel);
    }
    interface XiangguankcPresenter extends BasePresenter{
        void getRelateCourse(String keyword, String userId, String page, String limit);
    }
}
