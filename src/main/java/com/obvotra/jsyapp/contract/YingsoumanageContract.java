/*
 * Paged list with two getYSList overloads, one adding a state string, and a single view callback
 * receiving YingsouModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YingsouModel;

public interface YingsoumanageContract {
    interface  YingsoumanageView<E extends BasePresenter> extends BaseView<E>{
      //应收分页列表
      void getYSListSuccess(YingsouModel yingsouModel);
    }
    /**
     * Both getYSList overloads take only strings, so the number of arguments alone decides which
     * one is called: three selects the state variant.
     */
    interface YingsoumanagePresenter extends BasePresenter{
       //应收分页列表
      void getYSList(String jyzId, String pageSize, String state);
      void getYSList(String jyzId, String pageSize);
    }
}
