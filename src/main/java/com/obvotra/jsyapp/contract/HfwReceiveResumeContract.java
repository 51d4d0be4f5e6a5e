/*
 * Pairs a presenter that takes an organ id, a user id and a resume id as strings with a view whose
 * callback receives an HfwReceiveResumeModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HfwReceiveResumeModel;

public interface HfwReceiveResumeContract {
    interface HfwReceiveResumePresenter extends BasePresenter {
        void recruitresumereceived(String organId, String userId, String resumeId);
    }

    interface HfwReceiveResumeView<E extends BasePresenter> extends BaseView<E> {
        void recruitresumereceivedSuccess(HfwReceiveResumeModel hfwReceiveResumeModel);

    }
}
