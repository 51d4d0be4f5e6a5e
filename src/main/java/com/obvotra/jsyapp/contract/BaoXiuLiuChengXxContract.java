/*
 * Declares a view/presenter pair with the same shape as BaoXiuLiuChengContract:
 * progressDetails(id) is answered by progressDetailsSuccess with a ProgressDetailsModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ProgressDetailsModel;

public interface BaoXiuLiuChengXxContract {

    interface BaoXiuLiuChengXxView<E extends BasePresenter> extends BaseView<E>{
        void progressDetailsSuccess(ProgressDetailsModel data);
    }
    interface BaoXiuLiuChengXxPresenter extends BasePresenter{
        void progressDetails(String id);
    }
}
