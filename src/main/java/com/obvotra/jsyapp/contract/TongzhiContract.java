/*
 * Declares a presenter with four requests and a view with one callback for each; two callbacks
 * receive a BaseBean and the others a TongzhiModel or TongzhiweiduModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TongzhiModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;

public interface TongzhiContract {
    interface TongzhiPresenter extends BasePresenter {

        /**
         * Parameters run page, type, rows, so type sits between the two paging values.
         */
        void getMessageList(String page,String type,String rows);

        void GetNtoY(String page);

        void postUpdataMsg(String message_id,String type);

        void GetAllUnreadCounts(String page);

    }

    interface TongzhiView<E extends BasePresenter> extends BaseView<E> {

        void getMessageListSuccess(TongzhiModel model);

        void GetNtoYSuccess(BaseBean baseBean);

        void UpdataMsgSuccess(BaseBean baseBean);

        void GetAllUnreadCountsSuccess(TongzhiweiduModel model);
    }
}
