/*
 * Declares two lookups that share one view, each with its own callback: getArealist(id) is matched
 * by getArealistSuccess with an AreaBean, and appgetfwslist(id, type) by appgetfwslistSuccess with
 * a FuwushangBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.AreaBean;
import com.obvotra.jsyapp.bean.FuwushangBean;

public interface CreateQiYeContract {
    interface CreateQiYePresenter extends BasePresenter{
        void getArealist(String id);
        void appgetfwslist(String id,String type);
    }

    interface CreateQiYeView<E extends BasePresenter> extends BaseView<E> {
        void getArealistSuccess(AreaBean model);
        void appgetfwslistSuccess(FuwushangBean model);
    }
}
