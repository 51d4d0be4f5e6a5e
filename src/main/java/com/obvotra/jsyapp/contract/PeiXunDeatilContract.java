/*
 * Pairs a view with a presenter in which getPeiXunInfo takes appuid and gid, and jsy_delcontentmsg
 * takes appuid, mid and gid in that order. The view's callbacks receive a PeiXunDeatilModel and a
 * BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PeiXunDeatilModel;

public interface PeiXunDeatilContract {
    interface PeiXunDeatilView<E extends BasePresenter> extends BaseView<E> {
        void hfw_getsecondgoodsdetailSuccess(PeiXunDeatilModel baseBean);
        void jsy_delcontentmsgSuccess(BaseBean model);
    }

    interface PeiXunDeatilPresenter extends BasePresenter {
        void getPeiXunInfo(String appuid, String gid);
        void jsy_delcontentmsg(String appuid,String mid, String gid);
    }
}
