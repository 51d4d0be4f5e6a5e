/*
 * Declares a single id-keyed request, getRepairInfo, and a view callback, getRepairInfoSuccess,
 * that receives a WxjdinfoBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxjdinfoBean;

public interface WxjdinfoContract {
    interface WxjdinfoView<E extends BasePresenter> extends BaseView<E>{
        void getRepairInfoSuccess(WxjdinfoBean wxjdinfoBean);
    }
    interface WxjdinfoPresenter extends BasePresenter{
        void getRepairInfo(String id);
    }
}
