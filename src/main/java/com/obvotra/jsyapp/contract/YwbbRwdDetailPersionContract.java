/*
 * Same method names and bean as YwbbRwdDetailContract, but the request takes two user ids instead
 * of one id, so the two presenters cannot stand in for each other.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;

public interface  YwbbRwdDetailPersionContract {
    interface YwbbRwdDetailPersionView<E extends BasePresenter> extends BaseView<E> {
        //员工进度查看详情
        void yanfabug_getappreportsubdetailSuccess(YwbbRwdDetailBean bean);
    }
    interface YwbbRwdDetailPersionPresenter extends BasePresenter{
        //员工进度查看详情
        void yanfabug_getappreportsubdetail(String userId, String userUserId);
    }
}
