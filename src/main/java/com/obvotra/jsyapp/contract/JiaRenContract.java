/*
 * Pairs two presenter requests, a find by user id and a delete by record id, with view callbacks
 * taking a JiaRenModel and a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiaRenModel;

public interface JiaRenContract {

    interface JiaRenView<E extends BasePresenter> extends BaseView<E> {
        void JiaRenSuccess(JiaRenModel jiaRenModel);
        void DelJiaRenSuccess(BaseBean baseBean);
    }
    interface JiaRenPresenter extends BasePresenter {
        void findJiaRen(String userId);
        /**
         * Takes the record's own id, not the user id that findJiaRen uses.
         */
        void delJiaRen(String id);
    }
}
