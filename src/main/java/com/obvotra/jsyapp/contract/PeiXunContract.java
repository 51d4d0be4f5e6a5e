/*
 * Pairs a view with a presenter whose jsy_PeiXunlist request takes appuid and a String pot; the
 * view's callback receives a PeiXunModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.PeiXunModel;

public interface PeiXunContract {
    interface PeiXunView<E extends BasePresenter> extends BaseView<E> {
        void jsy_PeiXunlistSuccess(PeiXunModel baseBean);
    }

    interface PeiXunPresenter extends BasePresenter {
        void jsy_PeiXunlist(String appuid, String pot);
    }
}
