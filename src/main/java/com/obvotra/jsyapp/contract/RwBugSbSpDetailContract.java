/*
 * Declares a presenter with two requests and a view with one callback for each; updBugSb takes the
 * same BugCaiNaBody, and its callback the same BaseBean, as RwBugFenPeiFuZeRenContract.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BugCaiNaBody;
import com.obvotra.jsyapp.bean.BugSbDetailBean;

public interface RwBugSbSpDetailContract {
    interface RwBugSbSpDetailPresenter extends BasePresenter{
        /**
         * All three values are plain strings in the order userId, bugId, opinion.
         */
        void addBugDetail(String userId,String bugId,String opinion);
        void updBugSb(BugCaiNaBody bugCaiNaBody);
    }

    interface RwBugSbSpDetailView<E extends BasePresenter> extends BaseView<E> {
        void addBugDetailSuccess(BugSbDetailBean model);
        void updBugSbSuccess(BaseBean baseBean);

    }
}
