/*
 * Pairs a presenter that takes store ids, names, grades and ids as strings with a view whose
 * callbacks receive a DanweilistModel or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.DanweilistModel;

public interface DanweilistContract {
    interface DanweilistPresenter extends BasePresenter {
        void hfwyxgetDanwei(String storeId);

        void hfwyxsetDanwei(String storeId, String name, String grade, String id);

        void hfwyxdeldanwei(String id, String storeid);
    }

    interface DanweilistView<E extends BasePresenter> extends BaseView<E> {
        /**
         * Of the three view callbacks, only this one takes a DanweilistModel, and the other two
         * take a BaseBean.
         */
        void hfwyxgetPinpaiSuccess(DanweilistModel danweilistModel);

        void hfwyxsetCateSuccess(BaseBean baseBean);

        void hfwyxdelpinpaiSuccess(BaseBean baseBean);
    }
}
