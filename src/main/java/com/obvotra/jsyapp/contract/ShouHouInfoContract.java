/*
 * Pairs a view with a presenter in which hfwoggetshouhoudetail takes an order_id, and
 * hfwogdoshouhoudan takes user_id, id, state and noagress_mark, the same signature as in
 * ShopShouHouDaiChuLiContract. The callbacks receive a ShouHouInfoModel and a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ShouHouInfoModel;

public interface ShouHouInfoContract {
    interface ShouHouInfoView<E extends BasePresenter> extends BaseView<E> {
        void hfwoggetshouhoudetailSuccess(ShouHouInfoModel model);
        void hfwogdoshouhoudanSuccess(BaseBean hfwfabuBase);
    }

    interface ShouHouInfoPresenter extends BasePresenter {
        void hfwoggetshouhoudetail(String order_id);
        void hfwogdoshouhoudan(String user_id, String id, String state, String noagress_mark);
    }
}
