/*
 * Detail lookup by one string id whose view receives a YwbbRwdDetailBean, the bean
 * YwbbRwdDetailPersionContract also returns.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;

public interface YwbbRwdDetailContract {
    interface YwbbRwdDetailView<E extends BasePresenter> extends BaseView<E> {
        //获取app汇报项目任务单子任务详情
        void yanfabug_getappreportsubdetailSuccess(YwbbRwdDetailBean bean);
    }
    interface YwbbRwdDetailPresenter extends BasePresenter{
        //获取app汇报项目任务单子任务详情
        void yanfabug_getappreportsubdetail(String id);
    }
}
