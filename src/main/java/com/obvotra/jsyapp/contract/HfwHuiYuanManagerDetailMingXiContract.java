/*
 * Pairs a presenter with two requests keyed by a target id and a user id with a view receiving an
 * HfwHuiYuanManagerDetailMingXiBean or an HfwHuiYuanManagerDetailMingXiTypeBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiTypeBean;

public interface HfwHuiYuanManagerDetailMingXiContract {
    interface HfwHuiYuanManagerDetailMingXiPresenter extends BasePresenter{
        void hfwgethuiyuanmanagerdetailmingxi( String targetId, String userId);
        void hfwgethuiyuanmanagerdetailmingxitype( String targetId, String userId);

    }

    interface HfwHuiYuanManagerDetailMingXiView<E extends BasePresenter> extends BaseView<E> {
        void hfwgethuiyuanmanagerdetailmingxiSuccess(HfwHuiYuanManagerDetailMingXiBean recruitdelSuccess);
        /**
         * Matches the callback signature in HfwHuiYuanManagerDetailView, so one class can
         * implement both views for this method.
         */
        void hfwgethuiyuanmanagerdetailmingxitypeSuccess(HfwHuiYuanManagerDetailMingXiTypeBean recruitdelSuccess);

    }
}
