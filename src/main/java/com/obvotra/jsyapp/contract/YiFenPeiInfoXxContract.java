/*
 * Detail request taking one string id, named powerId, and a view callback receiving a
 * BaoXiuInfoModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;

public interface YiFenPeiInfoXxContract {
    interface  YiFenPeiInfoXxView<E extends BasePresenter> extends BaseView<E> {
        void BaoxiuDetailsSuccess(BaoXiuInfoModel liuChengBaoXiuXQModel);
    }
    interface YiFenPeiInfoXxPresenter extends BasePresenter{
      void PostBaoxiuDetails(String powerId);
    }
}
