/*
 * Pairs a presenter with one request taking userId, shopId and month, in that order, and a view
 * whose callback receives a RsbbYuanGongXinZiModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.RsbbYuanGongXinZiModel;

public interface RsbbShiFaXinZiContract {
    interface RsbbShiFaXinZiPresenter extends BasePresenter {
        //实发信息
        void getbumenuserlist(String userId ,String shopId,String month);



    }
    interface RsbbShiFaXinZiView<E extends BasePresenter> extends BaseView<E> {
        void getbumenuserlistSuccess(RsbbYuanGongXinZiModel bean);
    }


}
