/*
 * Edit contract that reuses the detail request: the presenter loads an XxbxZiChanDetailModel by
 * record id and submits an update. The view gets either the detail model or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XxbxZiChanDetailModel;

public interface XxbxZiChanUpdateContract {
    interface  XxbxZiChanUpdateView<E extends BasePresenter> extends BaseView<E>{
        //修改资产详情
        void xxbxZiChanUpdateSuccess(BaseBean data);
        //资产详情
        void xxbxZiChanDetailSuccess(XxbxZiChanDetailModel xxbxZiChanDetailModel);
    }
    /**
     * In xxbxZiChanUpdate, postXxbxZiChanAddModel is declared as a String rather than a
     * PostXxbxZiChanAddModel, so the caller passes text.
     */
    interface  XxbxZiChanUpdatePresenter extends BasePresenter{
        //修改资产详情
      void   xxbxZiChanUpdate(String richId,String postXxbxZiChanAddModel);
        //资产详情
        void xxbxZiChanDetail(String richId);
    }
}
