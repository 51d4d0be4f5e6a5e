/*
 * Paged request taking a user id and a page number as strings, and a view callback that receives a
 * YuanGongGongZuoJinDuBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YuanGongGongZuoJinDuBean;

public interface YuanGongGongZuoJinDuContract {
    interface YuanGongGongZuoJinDuView<E extends BasePresenter> extends BaseView<E> {
        //获取app进度报告员工进度分页列表
        void yanfabug_getreportuserjindupcSuccess(YuanGongGongZuoJinDuBean bean);
    }
    interface YuanGongGongZuoJinDuPresenter extends BasePresenter{
        //获取app进度报告员工进度分页列表
        void yanfabug_getreportuserjindupc(String userId, String pageNum);
    }
}
