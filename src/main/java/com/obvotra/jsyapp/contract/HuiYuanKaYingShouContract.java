/*
 * Pairs a view with a presenter whose one request, hfwgetyingshoumoneyhuiyuanka, takes user_id and
 * start as Strings; the view's callback receives a HuiYuanKaYingShouBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HuiYuanKaYingShouBean;

public interface HuiYuanKaYingShouContract {
    interface HuiYuanKaYingShouView<E extends BasePresenter> extends BaseView<E> {
        void hfwgetyingshoumoneyhuiyuankaSuccess(HuiYuanKaYingShouBean baseBean);
    }

    interface HuiYuanKaYingShouPresenter extends BasePresenter {
        void hfwgetyingshoumoneyhuiyuanka(String user_id,String start);
    }
}
