/*
 * Declares two argument-free list loads, getEducationList and getNationList, whose callbacks
 * receive an EducationModel and a NationModel, plus one update, updatedyusermsg, which is answered
 * with a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.DjPersonDanganDetailModel;
import com.obvotra.jsyapp.bean.EducationModel;
import com.obvotra.jsyapp.bean.NationModel;

public interface DjPersonDanganupdContract {
    interface DjPersonDanganupdPresenter extends BasePresenter{
        void getEducationList();
        /**
         * Takes the whole DataBean nested in the detail model rather than separate fields, so the
         * detail and update contracts share one data shape.
         */
        void updatedyusermsg(DjPersonDanganDetailModel.DataBean bean);
        void getNationList();
    }

    interface DjPersonDanganupdView<E extends BasePresenter> extends BaseView<E> {
        void getEducationListSuccess(EducationModel model);
        void updatedyusermsgSuccess(BaseBean model);
        void getNationListSuccess(NationModel model);
    }
}
