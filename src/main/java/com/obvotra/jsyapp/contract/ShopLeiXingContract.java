/*
 * Pairs a view with a presenter in which hfwgetbindshopcate takes user_id and tid, and
 * hfwbindshopcate takes user_id and category_id. The view's callbacks receive a ShopLeiXingModel
 * and a BaseBean respectively.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ShopLeiXingModel;

public interface ShopLeiXingContract {
    interface ShopLeiXingView<E extends BasePresenter> extends BaseView<E> {
        void hfwgetbindshopcateSuccess(ShopLeiXingModel model);
        void hfwbindshopcateSuccess(BaseBean model);
    }

    interface ShopLeiXingPresenter extends BasePresenter {
        void hfwgetbindshopcate(String user_id, String tid);
        void hfwbindshopcate(String user_id, String category_id);
    }
}
