/*
 * Pairs a presenter with one request taking userId then id and a view whose one callback,
 * UpdataMsgSuccess, receives a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface MsgInfoContract {
    interface MsgInfoPresenter extends BasePresenter {
        void postUpdataMsg(String userId,String id);

    }
    interface MsgInfoView<E extends BasePresenter> extends BaseView<E> {

        void UpdataMsgSuccess(BaseBean bean);

    }


}
