/*
 * Lookup taking one string id and a view callback receiving a ZhibuxxModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZhibuxxModel;

public interface ZhibuinfoContract {
    interface  ZhibuinfoView<E extends BasePresenter> extends BaseView<E>{
      //获取党支部xxi
        void getBranchInfoSuccess(ZhibuxxModel zhibuxxModel);
    }
    interface ZhibuinfoPresenter extends BasePresenter{
        //获取党支部xxi
     void getBranchInfo(String id);
    }
}
