/*
 * Pairs a list request by userId and a check request by id and logisticsCode with view callbacks,
 * and gives the check a separate error callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.MyQiYeBean;

public interface JieSanQiYeContract {

    interface JieSanQiYeView<E extends BasePresenter> extends BaseView<E> {
        void jsyogadminlistSuccess(MyQiYeBean myQiYeBean);
        void jsycheckoglizhiSuccess(BaseBean baseBean);
        /**
         * Gives the check request a failure path carrying a text message, which the list request
         * lacks.
         */
        void jsycheckoglizhiError(String error);

    }
    interface JieSanQiYePresenter extends BasePresenter {
        void jsyogadminlist( String userId);
        void jsycheckoglizhi(String id, String logisticsCode);
    }
}
