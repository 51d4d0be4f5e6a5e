/*
 * Paged search taking a user id, a key, a page index and a page size as strings, and a view
 * callback receiving XxbxSchoolListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.XxbxSchoolListModel;

public interface ZcGlContract {
    interface  ZcGlView<E extends BasePresenter> extends BaseView<E> {
        //模糊查询所有资产
        void xxbxSchoolListSuccess(XxbxSchoolListModel xxbxSchoolListModel);
    }
    interface ZcGlPresenter extends BasePresenter{
      //模糊查询所有资产
        void xxbxSchoolList(String userId, String keyName, String pageIndex, String pageSize);
    }
}
