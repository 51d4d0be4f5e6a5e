/*
 * Declares a detail lookup by id, answered with a XiaoShouTuiHuoSpDetailBean, and a five-string
 * request answered with a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiaoShouTuiHuoSpDetailBean;

public interface XiaoShouTuiHuoSpDetailContract {
    interface XiaoShouTuiHuoSpDetailView<E extends BasePresenter> extends BaseView<E>{
        void newxtjcgettuihuodetailSuccess(XiaoShouTuiHuoSpDetailBean model);
        void newxtjcerjicheckjinhuothSuccess(BaseBean model);
    }
    interface XiaoShouTuiHuoSpDetailPresenter extends BasePresenter{
        void newxtjcgettuihuodetail(String id);
        /**
         * The order is id, operate, userId, mobile, remark, which differs from the similar request
         * in XiaoshouSpDetailContract, so check call sites against this signature.
         */
        void newxtjcerjicheckjinhuoth(String id,String operate,String userId,String mobile,String remark);
    }
}
