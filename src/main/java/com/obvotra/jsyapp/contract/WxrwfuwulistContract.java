/*
 * Declares one paged, keyword-filtered list request taking user, page, limit and keyword strings,
 * and a view callback that receives a WxrwfwBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxrwfwBean;

public interface WxrwfuwulistContract {
    interface WxrwfuwulistView<E extends BasePresenter> extends BaseView<E>{
        void getServiceListSuccess(WxrwfwBean wxrwfwBean);
    }
    interface WxrwfuwulistPresenter extends BasePresenter{
        void getServiceList(String userId, String page, String limit, String keyword);
    }
}
