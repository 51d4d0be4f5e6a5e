/*
 * Pairs a presenter that takes a resume id and a user id with a view whose single callback
 * receives an HfwRecruitSeeResumeModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HfwRecruitSeeResumeModel;

public interface HfwSeeResumeContract {
    interface HfwSeeResumePresenter extends BasePresenter {
        void recruitseeresume(String resumeId, String userId);
    }

    interface HfwSeeResumeView<E extends BasePresenter> extends BaseView<E> {
        void recruitseeresumeSuccess(HfwRecruitSeeResumeModel model);

    }
}
