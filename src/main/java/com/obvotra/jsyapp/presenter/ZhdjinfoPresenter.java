/*
 * Loads a course detail for a user and course, and reports a study time for them, both through the
 * MainService built from the view alongside a MainServiceQy. A non-null result goes to
 * getAppCourseDetailSuccess or getupdateStudyTimeSuccess. The error paths differ:
 * getupdateStudyTime also calls getupdateStudyTimeError between base handling and hideProgress,
 * while getAppCourseDetail only hides progress after base handling.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhkcinfoModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ZhdjinfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZhdjinfoPresenter implements ZhdjinfoContract.ZhdjinfoPresenter {
    private ZhdjinfoContract.ZhdjinfoView mView;
    private MainServiceQy mainServiceQy;
    private MainService mainService;
    public ZhdjinfoPresenter(ZhdjinfoContract.ZhdjinfoView view) {
        this.mView = view;
        this.mainServiceQy = new MainServiceQy(view);
        this.mainService = new MainService(view);
    }

    @Override
    public void getupdateStudyTime(String userId, String courseId, String studyTime) {
        // studyTime is a String handed on as is; its unit and format are not checked here.
        mainService.getupdateStudyTime(userId, courseId, studyTime, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                // A null bean is dropped: there is no success call and, unlike the error path, no
                // getupdateStudyTimeError either.
                if (bean != null) {
                    mView.getupdateStudyTimeSuccess(bean);
                }
            }

            // Base handling shows msg, then the view gets getupdateStudyTimeError before progress
            // is hidden.
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.getupdateStudyTimeError();
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getAppCourseDetail(String userId, String courseId) {
        mainService.getAppCourseDetail(userId, courseId, new ComResultListener<ZhkcinfoModel>(mView) {
            @Override
            public void success(ZhkcinfoModel bean) {
                // A null ZhkcinfoModel is ignored without any view call.
                if (bean != null) {
                    mView.getAppCourseDetailSuccess(bean);
                }
            }
            @Override
            public void error(int code, String msg) {
                // Base handling runs first and shows msg, then the view hides progress.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
