/*
 * Pairs PostGetWXUser(id) with GetWXUserSuccess, which hands the view a WXUserModel;
 * GongChengShiXxContract repeats the same pair under separate types.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WXUserModel;

public interface GongChengShiContract {
    interface  GongChengShiPresenter extends BasePresenter{
        void PostGetWXUser(String id);
    }

    interface GongChengShiView<E extends BasePresenter> extends BaseView<E> {
        void GetWXUserSuccess(WXUserModel model);

    }
}
