/*
 * Declares a detail lookup by id, answered with a XiangMuZhiChuSpDetailBean, and a six-string
 * request answered with a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiangMuZhiChuSpDetailBean;

public interface XiangMuZhiChuSpDetailContract {
    interface XiangMuZhiChuSpDetailView<E extends BasePresenter> extends BaseView<E>{
        void newxtjcgetzhichusqdetailSuccess(XiangMuZhiChuSpDetailBean model);
        void newxtjcbosscheckzcsqSuccess(BaseBean model);
    }
    interface XiangMuZhiChuSpDetailPresenter extends BasePresenter{
        void newxtjcgetzhichusqdetail(String id);
        /**
         * Argument order is operate, spot_price, id, mobile, userId, text. With every parameter a
         * String, a misordered call still compiles.
         */
        void newxtjcbosscheckzcsq(String operate,String spot_price,String id,String mobile,String userId,String text);
    }
}
