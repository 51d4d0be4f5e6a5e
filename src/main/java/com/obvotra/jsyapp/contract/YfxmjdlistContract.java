/*
 * Paged request taking a user id, a record id and a page number, all strings, with a view callback
 * receiving YfxmjdListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YfxmjdListModel;

public interface YfxmjdlistContract {
    interface  YfxmjdlistView<E extends BasePresenter> extends BaseView<E> {
        void yanfabug_getsubprocesspcSuccess(YfxmjdListModel bean);
    }
    interface YfxmjdlistPresenter extends BasePresenter{
        void yanfabug_getsubprocesspc(String userId, String id, String pageNum);
    }
}
