/*
 * Declares a presenter that fetches a list for a user id and a view whose gzListSuccess callback
 * receives the resulting GaizhangtypeModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.GaizhangtypeModel;

public interface GztypeContract {

    interface GztypeView<E extends BasePresenter> extends BaseView<E> {
        void gzListSuccess(GaizhangtypeModel gaizhangtypeModel);
    }
    interface GztypePresenter extends BasePresenter {
        void getGzList(String userId);
    }
}
