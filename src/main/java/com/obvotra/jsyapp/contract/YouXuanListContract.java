/*
 * Contract for a paged list: hfwyxcontentgoodslist takes page and limit as strings, and the view
 * receives the loaded YouXuanListModel in hfwyxcontentgoodslistSuccess.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YouXuanListModel;

public interface YouXuanListContract {

    interface YouXuanListView<E extends BasePresenter> extends BaseView<E> {
        void hfwyxcontentgoodslistSuccess(YouXuanListModel youXuanListModel);
    }

    interface YouXuanListPresenter extends BasePresenter {
        void hfwyxcontentgoodslist(String page,String limit);
    }
}
