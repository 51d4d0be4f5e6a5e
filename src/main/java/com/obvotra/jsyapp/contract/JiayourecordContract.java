/*
 * Pairs a view and a presenter: the presenter posts a user's oil record with two amount strings,
 * and the view receives the returned JiayoujiluBean on success.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JiayoujiluBean;

public interface JiayourecordContract {
    interface JiayourecordView<E extends BasePresenter> extends BaseView<E> {
        void PostoilRecordSuccess(JiayoujiluBean JiayoujiluBean);
    }
    interface JiayourecordPresenter extends BasePresenter {
        void PostoilRecord(String userId,String oilTotal,String oilAll);
    }
}
