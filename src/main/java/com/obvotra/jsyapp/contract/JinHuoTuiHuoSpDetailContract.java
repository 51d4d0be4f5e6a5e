/*
 * Pairs a detail lookup keyed by retreat with an approval request and gives the view a callback
 * for each result.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JinHuoTuiHuoSpDetailBean;

public interface JinHuoTuiHuoSpDetailContract {

    interface JinHuoTuiHuoSpDetailView<E extends BasePresenter> extends BaseView<E> {
        void newxtjcgettuihuodetailSuccess(JinHuoTuiHuoSpDetailBean baseBean);
        void newxtjcerjicheckjinhuothSuccess(BaseBean baseBean);
    }
    interface JinHuoTuiHuoSpDetailPresenter extends BasePresenter {
        void newxtjcgettuihuodetail( String retreat);
        /**
         * Arguments run id, type, status, confirmUser and then suggest, whereas
         * JiabanspDetailContract's approval puts suggest before the user.
         */
        void newxtjcerjicheckjinhuoth(String id,String type, String status,String confirmUser, String suggest);
    }
}
