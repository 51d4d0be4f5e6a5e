/*
 * Lookup taking a user id and an index, and a view callback receiving a
 * YuanGongGongZuoJinDuPersonBean. The index is passed as a string, not as a number, so callers
 * convert it first.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YuanGongGongZuoJinDuPersonBean;

public interface YuanGongGongZuoJinDuPersonContract {
    interface YuanGongGongZuoJinDuPersonView<E extends BasePresenter> extends BaseView<E> {
        //获取app进度报告员工进度查看
        void yanfabug_getreportuserchakanSuccess(YuanGongGongZuoJinDuPersonBean bean);
    }
    interface YuanGongGongZuoJinDuPersonPresenter extends BasePresenter{
        //获取app进度报告员工进度查看
        void yanfabug_getreportuserchakan(String userId, String index);
    }
}
