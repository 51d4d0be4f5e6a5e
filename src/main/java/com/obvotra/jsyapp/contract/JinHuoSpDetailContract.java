/*
 * Pairs a detail lookup keyed by purchase with an approval request, each with its own view
 * callback taking a JinHuoSpDetailBean or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JinHuoSpDetailBean;

public interface JinHuoSpDetailContract {

    interface JinHuoSpDetailView<E extends BasePresenter> extends BaseView<E> {
        void newxtjcgetcwrukudetailSuccess(JinHuoSpDetailBean jinHuoSpDetailBean);
        void newxtjcerjicheckjinhuoSuccess(BaseBean baseBean);
    }
    interface JinHuoSpDetailPresenter extends BasePresenter {
        void newxtjcgetcwrukudetail( String purchase);
        /**
         * Unlike the approval in JinHuoTuiHuoSpDetailContract, this one takes no suggest argument.
         */
        void newxtjcerjicheckjinhuo(String id, String type,String status,String confirmUser);
    }
}
