/*
 * Pairs a view with a presenter offering getHunjiaInfo, which takes appuid and gid, and
 * jsy_delcontentmsg, which takes appuid, mid and gid in that order. The view's two callbacks
 * receive a HunJiaDeatilModel and a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HunJiaDeatilModel;

public interface HunJiaDeatilContract {
    interface HunJiaDeatilView<E extends BasePresenter> extends BaseView<E> {
        void hfw_getsecondgoodsdetailSuccess(HunJiaDeatilModel baseBean);
        void jsy_delcontentmsgSuccess(BaseBean model);
    }

    interface HunJiaDeatilPresenter extends BasePresenter {
        void getHunjiaInfo(String appuid,String gid);
        void jsy_delcontentmsg(String appuid,String mid, String gid);
    }
}
