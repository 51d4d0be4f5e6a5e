/*
 * Pairs a presenter with a single user-id request and a view whose one callback receives a
 * MyQiYeBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.MyQiYeBean;

public interface MyDangAnContract {
    interface MyDangAnPresenter extends BasePresenter {
        //获取我的企业信息
        void jsygeucoglist(String userId);
    }
    interface MyDangAnView<E extends BasePresenter> extends BaseView<E> {
       void jsygeucoglistSuccess(MyQiYeBean bean);



    }


}
