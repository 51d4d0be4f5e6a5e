/*
 * Pairs a view with a presenter in which hfwoggetshouhoulist takes user_id, a String state and int
 * snum and num, and hfwogdoshouhoudan takes user_id, id, state and noagress_mark as Strings. The
 * callbacks receive an HfwoggetshouhoulistModel and a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwoggetshouhoulistModel;

public interface ShopShouHouDaiChuLiContract {
    interface ShopShouHouDaiChuLiView<E extends BasePresenter> extends BaseView<E> {
        void hfwoggetshouhoulistSuccess(HfwoggetshouhoulistModel model);
        void hfwogdoshouhoudanSuccess(BaseBean hfwfabuBase);
    }

    interface ShopShouHouDaiChuLiPresenter extends BasePresenter {
        void hfwoggetshouhoulist(String user_id, String state, int snum, int num);
        void hfwogdoshouhoudan(String user_id, String id, String state, String noagress_mark);
    }
}
