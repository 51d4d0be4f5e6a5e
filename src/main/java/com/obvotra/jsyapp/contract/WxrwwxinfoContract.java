/*
 * Declares a single request keyed by repair id, getServicePlan, and a view callback that receives
 * a WxrwfanganBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxrwfanganBean;

public interface WxrwwxinfoContract {
    interface WxrwwxinfoView<E extends BasePresenter> extends BaseView<E>{
        void getServicePlanSuccess(WxrwfanganBean wxrwfanganBean);
    }
    interface WxrwwxinfoPresenter extends BasePresenter{
        void getServicePlan(String repairId);
    }
}
