/*
 * Declares a presenter with one paged request for a userId and a view whose only callback receives
 * a StudyrecordModel; page and rows are strings.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.StudyrecordModel;

public interface StudyrecoredjContract {
    interface StudyrecoredjPresenter extends BasePresenter {
        void getuserstudyrecord(String userId,String page,String rows);

    }

    interface StudyrecoredjView<E extends BasePresenter> extends BaseView<E> {

        void getuserstudyrecordSuccess(StudyrecordModel studyrecordModel);

    }
}
