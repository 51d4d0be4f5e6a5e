/*
 * List contract with two requests: a paged list, whose view callback takes XxbxZiChanListModel,
 * and a delete by record id, whose callback takes a generic BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XxbxZiChanListModel;

public interface XxbxZiChanListContract {
    interface  XxbxZiChanListView<E extends BasePresenter> extends BaseView<E>{
        //资产列表
        void xxbxZiChanListSuccess(XxbxZiChanListModel xxbxZiChanListModel);
        //删除资产
        void xxbxZiChanDeleteSuccess(BaseBean data);
    }
    /**
     * Page number, page size and total count all travel as strings, so callers convert them to
     * text before calling.
     */
    interface  XxbxZiChanListPresenter extends BasePresenter{
        //资产列表
        void xxbxZiChanList(String schoolId,String pageNum,String pageSize,String totalNumber);
        //删除资产
        void xxbxZiChanDelete(String richId);
    }
}
