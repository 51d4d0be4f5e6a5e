/*
 * Review contract: one request loads a YingFuSpDetailBean by a single string, the other sends five
 * strings and gets back a BaseBean. The view has one callback for each.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YingFuSpDetailBean;

public interface YingFuSpDetailContract {
    interface  YingFuSpDetailView<E extends BasePresenter> extends BaseView<E> {
        void newxtjcbosscheckyfsqSuccess(BaseBean data);
        void newxtjcgetyingfusqdetailSuccess(YingFuSpDetailBean yingFuSpDetailBean);
    }
    interface YingFuSpDetailPresenter extends BasePresenter{
        void newxtjcbosscheckyfsq(String jyzId, String radioId, String sssEnd, String ss, String st);
        void newxtjcgetyingfusqdetail(String ss);
    }
}
