/*
 * Pairs newxtjcgcbgetgcbsubdetail, keyed by a single String argument, with
 * newxtjcgcbgetgcbsubdetailSuccess, which hands the view a CkXiangmuHeSuanMingXiSpDetailBean; the
 * view takes its presenter type as E, bounded by BasePresenter.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.CkXiangmuHeSuanMingXiSpDetailBean;

public interface CkXmhscbmxContract {
    interface CkXmhscbmxPresenter extends BasePresenter{
        void newxtjcgcbgetgcbsubdetail(String gcbjljk);
    }

    interface CkXmhscbmxView<E extends BasePresenter> extends BaseView<E> {
        void newxtjcgcbgetgcbsubdetailSuccess(CkXiangmuHeSuanMingXiSpDetailBean model);
    }
}
