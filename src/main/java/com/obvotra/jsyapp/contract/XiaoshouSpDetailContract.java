/*
 * Declares a detail lookup by id, answered with a XiaoshouSpDetailBean, and a four-string request
 * answered with a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiaoshouSpDetailBean;

public interface XiaoshouSpDetailContract {
    interface XiaoshouSpDetailView<E extends BasePresenter> extends BaseView<E>{
        void newxtjcgetcwchukudetailSuccess(XiaoshouSpDetailBean model);
        void newxtjcerjicheckchuhuoSuccess(BaseBean model);
    }
    interface XiaoshouSpDetailPresenter extends BasePresenter{
        void newxtjcgetcwchukudetail(String id);
        /**
         * Puts operate before id, the reverse of the order in XiaoShouTuiHuoSpDetailContract. All
         * four are Strings, so a swapped call still compiles.
         */
        void newxtjcerjicheckchuhuo(String operate,String id,String userId,String mobile);
    }
}
