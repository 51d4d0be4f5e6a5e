/*
 * Declares a presenter with two requests sharing the companyId, userId, id signature and a view
 * with one callback for each; getLiXiangDetail and its YwbbRwdDetailBean callback match those in
 * RwRwdDetailContract.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;

public interface RwYqRwdDetailContract {
    interface RwYqRwdDetailPresenter extends BasePresenter{
        void getLiXiangDetail(String companyId,String userId,String id);
        void newyfchecksubyanqi(String companyId,String userId,String id);
    }

    interface RwYqRwdDetailView<E extends BasePresenter> extends BaseView<E> {
        void getLiXiangDetailSuccess(YwbbRwdDetailBean model);
        void newyfchecksubyanqiSuccess(BaseBean baseBean);

    }
}
