/*
 * Mirrors WxXinXiContract member for member under separate interface names, so the two contracts
 * cannot be used in place of each other as types.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxDataModel;

public interface WxXinXiXxContract {
    interface WxXinXiXxView<E extends BasePresenter> extends BaseView<E>{
        void GetWxDataSuccess(WxDataModel model);
    }
    interface WxXinXiXxPresenter extends BasePresenter{
        void PostGetWxData(String scene);

    }
}
