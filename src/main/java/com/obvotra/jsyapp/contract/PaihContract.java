/*
 * Pairs a presenter with one request of five Strings (createTime, endTime, orgid, userId and
 * jsyHeader, in that order) with a view whose callback receives a XiaosoupaihModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.XiaosoupaihModel;

public interface PaihContract {
    interface PaihPresenter extends BasePresenter {
        void  getsellRank(String createTime,String endTime,String orgid,String userId,String jsyHeader);
    }
    interface PaihView<E extends BasePresenter> extends BaseView<E> {
        void  getsellRankSuccess(XiaosoupaihModel bean);
    }


}
