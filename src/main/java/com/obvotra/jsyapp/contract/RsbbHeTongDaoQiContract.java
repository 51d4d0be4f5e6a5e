/*
 * Pairs a presenter with one request keyed only by shopId and a view whose one callback receives a
 * RsbbHeTongDaoQiModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.RsbbHeTongDaoQiModel;

public interface RsbbHeTongDaoQiContract {
    interface RsbbHeTongDaoQiPresenter extends BasePresenter {
/**
 * 获取人事报表合同到期信息
 **/
        void gethetongover(String shopId );



    }
    interface RsbbHeTongDaoQiView<E extends BasePresenter> extends BaseView<E> {
        void gethetongoverSuccess(RsbbHeTongDaoQiModel bean);
    }


}
