/*
 * Pairs a presenter that takes an organ id and a user id with a view whose callback receives a
 * FaBuTypeListHunJiaModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.FaBuTypeListHunJiaModel;

public interface FaBuTypeListHunJiaContract {
    interface FaBuTypeListHunJiaPresenter extends BasePresenter {
        void getHunjiaCate(String organId, String userId);
    }

    interface FaBuTypeListHunJiaView<E extends BasePresenter> extends BaseView<E> {
        /**
         * This callback has the same name as the one in FaBuTypeListView but takes a different
         * model type.
         */
        void hfw_getsecondgoodscateSuccess(FaBuTypeListHunJiaModel faBuTypeListModel);
    }
}
