/*
 * Pairs a view with a presenter offering two requests: recruitlist, which takes user_id, a_id and
 * a String pot, and recruitdel, which takes user_id and a_id. The view has one Success callback
 * named after each request.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RecruitListModel;

public interface HfwrecruitlistContract {
    interface HfwrecruitlistView<E extends BasePresenter> extends BaseView<E> {
        void recruitdelSuccess(BaseBean model);
        void recruitlistSuccess(RecruitListModel model);
    }

    interface HfwrecruitlistPresenter extends BasePresenter {
        void recruitlist(String user_id,String a_id,String pot);
        void recruitdel(String user_id,String a_id);
    }
}
