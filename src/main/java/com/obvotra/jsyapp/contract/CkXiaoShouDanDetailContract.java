/*
 * Pairs the request newxtjcgetchuhuodetail(id) with the callback newxtjcgetchuhuodetailSuccess,
 * which carries a CkXiaoShouDanDetailBean; it has the same shape as CkJinHuoDanDetailContract,
 * with only the method names and bean type changed.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.CkXiaoShouDanDetailBean;

public interface CkXiaoShouDanDetailContract {
    interface CkXiaoShouDanDetailPresenter extends BasePresenter{
        void newxtjcgetchuhuodetail(String id);
    }

    interface CkXiaoShouDanDetailView<E extends BasePresenter> extends BaseView<E> {
        void newxtjcgetchuhuodetailSuccess(CkXiaoShouDanDetailBean model);
    }
}
