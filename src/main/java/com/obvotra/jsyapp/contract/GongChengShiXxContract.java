/*
 * Declares the same PostGetWXUser and GetWXUserSuccess pair as GongChengShiContract, with a
 * WXUserModel result, as its own interface types.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WXUserModel;

public interface GongChengShiXxContract {
    interface  GongChengShiXxPresenter extends BasePresenter{
        void PostGetWXUser(String id);
    }

    interface GongChengShiXxView<E extends BasePresenter> extends BaseView<E> {
        void GetWXUserSuccess(WXUserModel model);

    }
}
