/*
 * Pairs a view with a presenter whose only request, secondHouseData, takes no arguments; the
 * view's single callback receives a SecondHouseDataModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;

public interface HuXingXinXiContract {
    interface HuXingXinXiView<E extends BasePresenter> extends BaseView<E> {
        void secondHouseDataSuccess(SecondHouseDataModel baseBean);
    }

    interface HuXingXinXiPresenter extends BasePresenter {
        void secondHouseData();
    }
}
