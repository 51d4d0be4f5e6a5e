/*
 * Declares a paged query, GetQueryRecordCompany, that takes page, pageSize, QiYeId and
 * suibianzhuantai as Strings; its view callback is named simply Success and receives a
 * BaoXiuJiLuGongChengBuModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaoXiuJiLuGongChengBuModel;

public interface DaiFenPeiXxContract {
    interface DaiFenPeiXxPresenter extends BasePresenter {
        void GetQueryRecordCompany(String page, String pageSize, String QiYeId,String suibianzhuantai);
    }

    interface DaiFenPeiXxView<E extends BasePresenter> extends BaseView<E> {
        void Success(BaoXiuJiLuGongChengBuModel model);
    }
}
