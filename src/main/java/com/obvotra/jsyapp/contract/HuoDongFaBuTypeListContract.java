/*
 * Pairs a view with a presenter whose jsy_huodongtypelist request takes only an appuid String; the
 * view's single callback receives a HuoDongFaBuTypeListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HuoDongFaBuTypeListModel;

public interface HuoDongFaBuTypeListContract {
    interface HuoDongFaBuTypeListView<E extends BasePresenter> extends BaseView<E> {
        void jsy_huodongtypelistSuccess(HuoDongFaBuTypeListModel baseBean);
    }

    interface HuoDongFaBuTypeListPresenter extends BasePresenter {
        void jsy_huodongtypelist(String appuid);
    }
}
