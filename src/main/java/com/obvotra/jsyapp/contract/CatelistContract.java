/*
 * Pairs a presenter that takes store ids, names, grades and ids as strings with a view whose
 * callbacks receive a CatelistModel or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.CatelistModel;

public interface CatelistContract {
    interface CatelistPresenter extends BasePresenter {
        /**
         * pageSize is the one int parameter in this contract, and every other argument is a
         * String.
         */
        void hfwyxgetCatelist(String storeId,int pageSize);

        void hfwyxsetCate(String storeId, String name, String grade, String id);

        void hfwyxdelcate(String id, String storeid);
    }

    interface CatelistView<E extends BasePresenter> extends BaseView<E> {
        void hfwyxgetCatelistSuccess(CatelistModel catelistModel);

        void hfwyxsetCateSuccess(BaseBean baseBean);

        void hfwyxdelcateSuccess(BaseBean baseBean);
    }
}
