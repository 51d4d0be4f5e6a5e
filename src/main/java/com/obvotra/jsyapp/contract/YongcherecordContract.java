/*
 * Record query taking three strings, one of them a school code, and a view callback receiving
 * YongcherecordModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YongcherecordModel;

public interface YongcherecordContract {
    interface  YongcherecordView<E extends BasePresenter> extends BaseView<E> {
        void PostcarRecordSuccess(YongcherecordModel yongcherecordModel);
    }
    interface YongcherecordPresenter extends BasePresenter{
      void PostcarRecord(String schoolCode, String ss, String id);
    }
}
