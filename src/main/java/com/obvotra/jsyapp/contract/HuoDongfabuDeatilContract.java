/*
 * Pairs a view with a presenter in which hfw_fabu_gethuodongdetail takes a String gid, and
 * jsy_delcontentmsg takes appuid, gid and mid in that order. HunJiaDeatilContract and
 * PeiXunDeatilContract instead take mid before gid.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HuodongdetailModel;

public interface HuoDongfabuDeatilContract {
    interface HuoDongfabuDeatilView<E extends BasePresenter> extends BaseView<E> {
        void hfw_fabu_gethuodongdetailSuccess(HuodongdetailModel baseBean);
        void jsy_delcontentmsgSuccess(BaseBean model);
    }

    interface HuoDongfabuDeatilPresenter extends BasePresenter {
        void hfw_fabu_gethuodongdetail(String gid);
        void jsy_delcontentmsg(String appuid, String gid,String mid);
    }
}
