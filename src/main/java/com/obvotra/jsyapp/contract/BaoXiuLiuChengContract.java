/*
 * Declares a view/presenter pair with one request: progressDetails takes a record id, and the
 * result comes back as a ProgressDetailsModel through progressDetailsSuccess.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ProgressDetailsModel;

public interface BaoXiuLiuChengContract {
    interface BaoXiuLiuChengView<E extends BasePresenter> extends BaseView<E>{
        void progressDetailsSuccess(ProgressDetailsModel data);
    }
    interface BaoXiuLiuChengPresenter extends BasePresenter{
        void progressDetails(String id);
    }
}
