/*
 * Declares a presenter with one request taking userId, type and startTime strings, and a view
 * whose only callback receives a WaichurecordModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WaichurecordModel;

public interface WaichurecordContract {
    interface WaichurecordPresenter extends BasePresenter {
        void postSearchWaichuRecordBysj(String userId,String type, String startTime);
    }

    interface WaichurecordView<E extends BasePresenter> extends BaseView<E> {

        void postSearchWaichuRecordBysjSuccess(WaichurecordModel model);

    }
}
