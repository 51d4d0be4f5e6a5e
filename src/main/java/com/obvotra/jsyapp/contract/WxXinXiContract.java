/*
 * Declares one presenter request keyed by a scene string and one view callback that receives a
 * WxDataModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxDataModel;

public interface WxXinXiContract {
    interface WxXinXiView<E extends BasePresenter> extends BaseView<E>{
        void GetWxDataSuccess(WxDataModel model);
    }
    interface WxXinXiPresenter extends BasePresenter{
        void PostGetWxData(String scene);

    }
}
