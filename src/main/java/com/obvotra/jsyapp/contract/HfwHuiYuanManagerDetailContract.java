/*
 * Pairs a presenter with two requests, each keyed by a target id and a user id, with a view
 * receiving an HfwHuiYuanManagerDetailBean or an HfwHuiYuanManagerDetailMingXiTypeBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiTypeBean;

public interface HfwHuiYuanManagerDetailContract {
    interface HfwHuiYuanManagerDetailPresenter extends BasePresenter{
        void hfwgethuiyuanmanagerdetail( String targetId, String userId);
        /**
         * Has the same signature as the type request in HfwHuiYuanManagerDetailMingXiContract.
         */
        void hfwgethuiyuanmanagerdetailmingxitype( String targetId, String userId);

    }

    interface HfwHuiYuanManagerDetailView<E extends BasePresenter> extends BaseView<E> {
        void hfwgethuiyuanmanagerdetailSuccess(HfwHuiYuanManagerDetailBean recruitdelSuccess);
        void hfwgethuiyuanmanagerdetailmingxitypeSuccess(HfwHuiYuanManagerDetailMingXiTypeBean recruitdelSuccess);

    }
}
