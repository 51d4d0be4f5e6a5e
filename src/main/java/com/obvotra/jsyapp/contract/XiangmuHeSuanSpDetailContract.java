/*
 * Declares a detail lookup by id, answered with a XiangmuHeSuanSpDetailBean, and a four-string
 * request answered with a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiangmuHeSuanSpDetailBean;

public interface XiangmuHeSuanSpDetailContract {
    interface XiangmuHeSuanSpDetailView<E extends BasePresenter> extends BaseView<E>{
        void newxtjcgetsubcbdetailSuccess(XiangmuHeSuanSpDetailBean model);
        void newxtjclingdaochecksubSuccess(BaseBean model);
    }
    interface XiangmuHeSuanSpDetailPresenter extends BasePresenter{
        void newxtjcgetsubcbdetail(String id);
        /**
         * Takes id, operate, mobile and remark in that order. All are Strings, so the compiler
         * does not check their order.
         */
        void newxtjclingdaochecksub(String id,String operate,String mobile,String remark);
    }
}
