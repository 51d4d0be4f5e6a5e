/*
 * Search contract: the presenter takes a school id, a search key and a page size, all as strings,
 * and the view receives one XxbxSheBeiQueryModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.XxbxSheBeiQueryModel;

public interface XxbxSheBeiQueryContract {
    interface XxbxSheBeiQueryView<E extends BasePresenter> extends BaseView<E> {
        //模糊查询所有资产
        void xxbxSheBeiQuerySuccess(XxbxSheBeiQueryModel xxbxSheBeiQueryModel);
    }
    interface XxbxSheBeiQueryPresenter extends BasePresenter{
        //模糊查询所有资产
        void xxbxSheBeiQuery(String schoolId,String keyName,String pageSize );
    }
}
