/*
 * Pairs a presenter that takes an organ id and a user id as strings with a view whose single
 * callback receives a FaBuTypeListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.FaBuTypeListModel;

public interface FaBuTypeListContract {
    interface FaBuTypeListPresenter extends BasePresenter {
        void hfw_getsecondgoodscate(String organId, String userId);
    }

    interface FaBuTypeListView<E extends BasePresenter> extends BaseView<E> {
        void hfw_getsecondgoodscateSuccess(FaBuTypeListModel faBuTypeListModel);
    }
}
