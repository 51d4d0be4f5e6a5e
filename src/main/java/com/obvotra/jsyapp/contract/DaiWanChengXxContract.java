/*
 * Follows DaiFenPeiXxContract: GetQueryRecordWeixiuren takes the same four String arguments, but
 * its Success callback receives a BaoXiuJiLuModel instead of the BaoXiuJiLuGongChengBuModel used
 * there.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaoXiuJiLuModel;

public interface DaiWanChengXxContract {
    interface DaiWanChengXxPresenter extends BasePresenter {
        void GetQueryRecordWeixiuren(String page, String pageSize, String QiYeId, String suibianzhuantai);
    }

    interface DaiWanChengXxView<E extends BasePresenter> extends BaseView<E> {
        void Success(BaoXiuJiLuModel model);
    }

}
