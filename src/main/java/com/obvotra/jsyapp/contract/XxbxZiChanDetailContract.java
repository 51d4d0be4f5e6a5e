/*
 * Detail contract: the presenter takes one record id as a string, and the view receives an
 * XxbxZiChanDetailModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.XxbxZiChanDetailModel;

public interface XxbxZiChanDetailContract {
    interface  XxbxZiChanDetailView<E extends BasePresenter> extends BaseView<E>{
        //资产详情
        void xxbxZiChanDetailSuccess(XxbxZiChanDetailModel xxbxZiChanDetailModel);
    }
    interface  XxbxZiChanDetailPresenter extends BasePresenter{
        //资产详情
        void xxbxZiChanDetail(String richId);
    }
}
