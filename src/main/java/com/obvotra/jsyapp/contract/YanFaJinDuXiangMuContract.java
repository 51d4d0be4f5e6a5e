/*
 * Paged list contract: the presenter takes two user ids and a page number as strings, and the view
 * receives a YanFaXiangMuJinDuBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YanFaXiangMuJinDuBean;

public interface YanFaJinDuXiangMuContract {
    interface  YanFaJinDuXiangMuView<E extends BasePresenter> extends BaseView<E> {
        //获取研发项目进度
        void newgetappreportlistSuccess(YanFaXiangMuJinDuBean bean);
    }
    interface YanFaJinDuXiangMuPresenter extends BasePresenter{
        //获取app进度报告项目列表
        void newgetappreportlist(String userId, String userId2, String pageNum);
    }
}
