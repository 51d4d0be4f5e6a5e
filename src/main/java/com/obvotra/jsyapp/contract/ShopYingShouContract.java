/*
 * Pairs a view with a presenter whose hfwgetyingshoumoney request takes only a String user_id; the
 * view's callback receives a ShopYingShouBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ShopYingShouBean;

public interface ShopYingShouContract {
    interface ShopYingShouView<E extends BasePresenter> extends BaseView<E> {
        void hfwgetyingshoumoneySuccess(ShopYingShouBean baseBean);
    }

    interface ShopYingShouPresenter extends BasePresenter {
        void hfwgetyingshoumoney(String user_id);
    }
}
