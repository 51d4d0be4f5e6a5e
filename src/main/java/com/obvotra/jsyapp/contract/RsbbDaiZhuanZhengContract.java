/*
 * Pairs a presenter with one request taking shopId then userId and a view whose one callback
 * receives a RsbbDzzListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.RsbbDzzListModel;

public interface RsbbDaiZhuanZhengContract {
    interface RsbbDaiZhuanZhengPresenter extends BasePresenter {
        //待转正人员列表
        void getzhenglist(String shopId ,String userId);



    }
    interface RsbbDaiZhuanZhengView<E extends BasePresenter> extends BaseView<E> {
        void getzhenglistSuccess(RsbbDzzListModel bean);
    }


}
