/*
 * Pairs a presenter with one request keyed only by shopId and a view whose one callback receives a
 * RsbbZaiZhiListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.RsbbZaiZhiListModel;

public interface RsbbZaiZiRenYuanContract {
    interface RsbbZaiZiRenYuanPresenter extends BasePresenter {
/**
 * 获取人事报表在职人员
 **/
        void getzaizhilist(String shopId );



    }
    interface RsbbZaiZiRenYuanView<E extends BasePresenter> extends BaseView<E> {
        void getzaizhilistSuccess(RsbbZaiZhiListModel bean);
    }


}
