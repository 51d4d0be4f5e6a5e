/*
 * Pairs a view, generic in a presenter type E bounded by BasePresenter, with a presenter whose
 * getService request takes user_id and c_id; the view's callback receives an HfwfuwulistModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HfwfuwulistModel;

public interface HfwfuwulistContract {
    interface HfwfuwulistView<E extends BasePresenter> extends BaseView<E> {
        void getServiceSuccess(HfwfuwulistModel model);
    }

    interface HfwfuwulistPresenter extends BasePresenter {
        void getService(String user_id, String c_id);
    }
}
