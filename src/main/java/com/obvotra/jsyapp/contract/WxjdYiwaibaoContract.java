/*
 * Declares a paged, keyword-filtered list request whose view callback receives a WxjdBean, the
 * same result type used by the list callback in WxjdContract.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxjdBean;

public interface WxjdYiwaibaoContract {
    interface WxjdYiwaibaoView<E extends BasePresenter> extends BaseView<E>{
        void getOutRepairListSuccess(WxjdBean wxjdBean);
    }
    interface WxjdYiwaibaoPresenter extends BasePresenter{
        void getOutRepairList(String userId, String page, String limit, String keyword);
    }
}
