/*
 * Detail request by id and user id, answered with ZhkcinfoModel, plus a study-time update. For the
 * update, the view has a success callback taking a BaseBean and an error callback taking nothing.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhkcinfoModel;

public interface ZhdjinfoContract {

    interface ZhdjinfoView<E extends BasePresenter> extends BaseView<E> {
        //对应课程详情
        void getAppCourseDetailSuccess(ZhkcinfoModel zhkcinfoModel);
        //更新用户学习时间记录 成功
        void getupdateStudyTimeSuccess(BaseBean baseBean);
        //失败
        void getupdateStudyTimeError();

    }
    /**
     * getupdateStudyTime passes studyTime as a string, so the caller formats it first. Its failure
     * callback carries no cause.
     */
    interface ZhdjinfoPresenter extends BasePresenter{
      void getAppCourseDetail(String id, String userId);
        //更新用户学习时间记录
      void getupdateStudyTime(String userId, String id, String studyTime);
    }
}
