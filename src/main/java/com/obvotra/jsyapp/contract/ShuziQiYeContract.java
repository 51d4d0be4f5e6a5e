/*
 * Declares a presenter with one request taking a keyword string and a view whose only callback
 * receives a QiyeModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.QiyeModel;

public interface ShuziQiYeContract {
    interface ShuziQiYePresenter extends BasePresenter {
        void qymasousuo(String keyword);
    }

    interface ShuziQiYeView<E extends BasePresenter> extends BaseView<E> {

        void qymasousuoSuccess(QiyeModel model);

    }
}
