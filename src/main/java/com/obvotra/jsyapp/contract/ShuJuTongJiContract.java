/*
 * Declares a presenter with one request taking id, start time, end time and acription strings, and
 * a view whose only callback receives a QiyeTongjiListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.QiyeTongjiListModel;

public interface ShuJuTongJiContract {
    interface ShuJuTongJiPresenter extends BasePresenter {
        void qiyeTongjiList(String id,String startTime,String endTime,String acription);
    }

    interface ShuJuTongJiView<E extends BasePresenter> extends BaseView<E> {

        void qiyeTongjiListSuccess(QiyeTongjiListModel model);

    }
}
