/*
 * Paged list whose presenter has two getYFList overloads, with and without a state string. The
 * view declares a single callback, receiving YingfuModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YingfuModel;

public interface YingfumanageContract {
    interface YingfumanageView<E extends BasePresenter> extends BaseView<E>{
      //应付分页列表
      void getYFListSuccess(YingfuModel yingfuModel);
    }
    interface YingfumanagePresenter extends BasePresenter{
      //应付分页列表
      void getYFList(String jyzId, String pageSize, String state);
      void getYFList(String jyzId, String pageSize);
    }
}
