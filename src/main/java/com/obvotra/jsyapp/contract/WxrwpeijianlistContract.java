/*
 * Declares one paged, keyword-filtered list request over user, page, limit and keyword strings,
 * and a view callback that receives a WxrwpjBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxrwpjBean;

public interface WxrwpeijianlistContract {
    interface WxrwpeijianlistView<E extends BasePresenter> extends BaseView<E>{
        void getPartsListSuccess(WxrwpjBean wxrwpjBean);
    }
    interface WxrwpeijianlistPresenter extends BasePresenter{
        void getPartsList(String userId, String page, String limit, String keyword);
    }
}
