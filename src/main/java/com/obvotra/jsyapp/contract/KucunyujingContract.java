/*
 * Declares a paged list request, taking pageSize before pageIndex as strings, and the view
 * callback receiving a KucunyujingModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.KucunyujingModel;

public interface KucunyujingContract {

    interface KucunyujingView<E extends BasePresenter> extends BaseView<E> {
        void getYJListSuccess(KucunyujingModel outCarModel);
    }
    interface KucunyujingPresenter extends BasePresenter {
        void getYJList(String pageSize, String pageIndex);
    }
}
