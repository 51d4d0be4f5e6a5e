/*
 * List request taking a user id, a start time, an end time and a type, all strings, and a view
 * callback receiving ZbfcModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZbfcModel;

public interface ZhibufengcaiContract {
    interface ZhibufengcaiView<E extends BasePresenter> extends BaseView<E> {
         void  getContentListSuccess(ZbfcModel  zbfcModel);
    }
    interface ZhibufengcaiPresenter extends BasePresenter{
       //获取app风采进度列表数据
        void getContentList(String userId, String startTime, String endTime, String type);
    }
}
