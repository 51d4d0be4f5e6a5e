/*
 * Pairs a view with a presenter in which hfwogdoshouhoudan takes user_id, id, state and
 * noagress_mark as Strings, and huaifuwanggetToken takes no arguments. The view's callbacks
 * receive a BaseBean and a TokenModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;

public interface JuJueShouHouContract {
    interface JuJueShouHouView<E extends BasePresenter> extends BaseView<E> {
        void hfwogdoshouhoudanSuccess(BaseBean hfwfabuBase);
        void huaifuwanggetTokenSuccess(TokenModel hfwFabuBean);
    }

    interface JuJueShouHouPresenter extends BasePresenter {
        void hfwogdoshouhoudan(String user_id, String id, String state, String noagress_mark);
        void huaifuwanggetToken();
    }
}
