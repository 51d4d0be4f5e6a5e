/*
 * Pairs a view with a presenter whose getxinfanglist request takes sn and lid as Strings; the
 * view's callback receives a XinFangFangModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.XinFangFangModel;

public interface XinFangFangContract {
    interface XinFangFangView<E extends BasePresenter> extends BaseView<E> {
        void getxinfanglistSuccess(XinFangFangModel baseBean);
    }

    interface XinFangFangPresenter extends BasePresenter {
        void getxinfanglist(String sn,String lid);
    }
}
