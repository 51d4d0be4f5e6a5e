/*
 * Paged list contract taking a user id and a page number. Its view receives the same
 * YanFaXiangMuJinDuBean as YanFaJinDuXiangMuContract, so a change to that bean affects both.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YanFaXiangMuJinDuBean;

public interface YanFaXiangMuJinDuContract {
    interface  YanFaXiangMuJinDuView<E extends BasePresenter> extends BaseView<E> {
        //获取研发项目进度bug
        void yanfabug_getappreportlistSuccess(YanFaXiangMuJinDuBean bean);
    }
    interface YanFaXiangMuJinDuPresenter extends BasePresenter{
        //获取app进度报告项目列表bug
        void yanfabug_getappreportlist(String userId, String pageNum);
    }
}
