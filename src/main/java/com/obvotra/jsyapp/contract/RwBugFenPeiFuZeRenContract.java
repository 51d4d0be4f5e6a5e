/*
 * Declares a presenter with two requests, one keyed by a company id and one taking a whole
 * BugCaiNaBody, and a view with one callback per request, receiving a SqrJiabanListModel or a
 * BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BugCaiNaBody;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;

public interface RwBugFenPeiFuZeRenContract {
    interface RwBugFenPeiFuZeRenPresenter extends BasePresenter{
        void postSqrListJiaban(String companyId);
        void updBugSb(BugCaiNaBody bugCaiNaBody);
    }

    /**
     * E binds the view, through BaseView<E>, to a BasePresenter subtype, and every view interface
     * in these contracts follows the same pattern.
     */
    interface RwBugFenPeiFuZeRenView<E extends BasePresenter> extends BaseView<E> {
        void postSqrListJiabanSuccess(SqrJiabanListModel model);
        void updBugSbSuccess(BaseBean baseBean);

    }
}
