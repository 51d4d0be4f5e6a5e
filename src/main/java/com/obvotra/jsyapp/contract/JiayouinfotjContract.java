/*
 * Declares the PostoilDetail request keyed by baseIds and its callback, a subset of
 * JiayouinfoContract with the same JiayoudetailModel result.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JiayoudetailModel;

public interface JiayouinfotjContract {

    interface JiayouinfotjView<E extends BasePresenter> extends BaseView<E> {
        void PostoilDetailSuccess(JiayoudetailModel baseBean);
    }
    interface JiayouinfotjPresenter extends BasePresenter {
        void PostoilDetail(String baseIds);
    }
}
