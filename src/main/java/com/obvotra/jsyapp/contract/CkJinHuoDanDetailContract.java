/*
 * Pairs one presenter request, newxtjcgetjinhuodetail, which takes a single id String, with one
 * view callback, newxtjcgetjinhuodetailSuccess, which takes a CkJinHuoDanDetailBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.CkJinHuoDanDetailBean;

public interface CkJinHuoDanDetailContract {
    interface CkJinHuoDanDetailPresenter extends BasePresenter{
        void newxtjcgetjinhuodetail(String id);
    }

    interface CkJinHuoDanDetailView<E extends BasePresenter> extends BaseView<E> {
        void newxtjcgetjinhuodetailSuccess(CkJinHuoDanDetailBean model);
    }
}
