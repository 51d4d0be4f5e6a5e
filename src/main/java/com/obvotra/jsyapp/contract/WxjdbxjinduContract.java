/*
 * Declares one request that takes an id string and one view callback that receives a
 * WxjdBxjinduBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxjdBxjinduBean;

public interface WxjdbxjinduContract {
    interface WxjdbxjinduView<E extends BasePresenter> extends BaseView<E>{
        void getRepairStepSuccess(WxjdBxjinduBean wxjdBxjinduBean);
    }
    interface WxjdbxjinduPresenter extends BasePresenter{
        void getRepairStep(String id);
    }
}
