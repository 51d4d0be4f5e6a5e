/*
 * Declares a presenter with one request taking userId and state strings, and a view whose only
 * callback receives a YslwjlModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YslwjlModel;

public interface SkinfoContract {
    interface SkinfoPresenter extends BasePresenter {
        void getTradeRecord(String userId,String state);
    }

    interface SkinfoView<E extends BasePresenter> extends BaseView<E> {

        void getTradeRecordSuccess(YslwjlModel yslwjlModel);

    }
}
