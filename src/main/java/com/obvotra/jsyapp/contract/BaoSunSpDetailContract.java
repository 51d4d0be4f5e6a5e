/*
 * Declares a view/presenter pair with two requests. One loads a BaoSunSpDetailBean using a token.
 * The other sends a check with user id, status and record id, and gets back a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaoSunSpDetailBean;
import com.obvotra.jsyapp.bean.BaseBean;

public interface BaoSunSpDetailContract {

    interface BaoSunSpDetailView<E extends BasePresenter> extends BaseView<E>{

        void newxtjcgetmainbaosunmsgSuccess(BaoSunSpDetailBean result);
        void newxtjcerjicheckbaosunSuccess(BaseBean result);
    }

    interface BaoSunSpDetailPresenter extends BasePresenter{
        void newxtjcgetmainbaosunmsg(String token);
        /**
         * Takes no token, unlike newxtjcgetmainbaosunmsg. The outcome arrives as a BaseBean in
         * newxtjcerjicheckbaosunSuccess.
         */
        void newxtjcerjicheckbaosun(String user_id,String status,String id);
    }
}
