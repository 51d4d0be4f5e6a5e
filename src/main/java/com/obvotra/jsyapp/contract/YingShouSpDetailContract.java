/*
 * Same signatures as YingFuSpDetailContract, differing only in method names and in the detail
 * bean, YingShouSpDetailBean. The five-string submit returns a BaseBean to the view.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YingShouSpDetailBean;

public interface YingShouSpDetailContract {
    interface  YingShouSpDetailView<E extends BasePresenter> extends BaseView<E> {
        void newxtjcbosscheckhksqSuccess(BaseBean data);
        void newxtjcgethuikuansqdetailSuccess(YingShouSpDetailBean yingShouSpDetailBean);
    }
    interface YingShouSpDetailPresenter extends BasePresenter{
        void newxtjcbosscheckhksq(String jyzId, String radioId, String sssEnd, String ss, String st);
        void newxtjcgethuikuansqdetail(String ss);
    }
}
