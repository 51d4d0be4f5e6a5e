/*
 * Declares one paged list request taking user, page, limit, type and status strings, and a view
 * callback that receives a WxjdBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxjdBean;

public interface WxjdContract {
    interface WxjdView<E extends BasePresenter> extends BaseView<E>{
        void getRepairListv3Success(WxjdBean wxjdBean);
    }
    interface WxjdPresenter extends BasePresenter{
        void getRepairListv3(String userId, String page, String limit, String type, String status);
    }
}
