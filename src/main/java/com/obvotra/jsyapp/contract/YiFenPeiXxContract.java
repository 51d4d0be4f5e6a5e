/*
 * Query request taking a firm id, start and end times and a page size as strings, with one
 * generically named Success callback receiving BaoXiuJiLuGongChengBuModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaoXiuJiLuGongChengBuModel;

public interface YiFenPeiXxContract {
    interface YiFenPeiXxView<E extends BasePresenter> extends BaseView<E> {
        void  Success(BaoXiuJiLuGongChengBuModel jiLuGongChengBuModel);
    }
    interface YiFenPeiXxPresenter extends BasePresenter{
   void GetQueryRecordCompany(String firmId, String startTime, String endTime, String pageSize);
    }
}
