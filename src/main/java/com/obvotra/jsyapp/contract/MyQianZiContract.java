/*
 * Pairs a presenter of three requests (getToken, setShouqianzi and getShouqianzi) with a view of
 * three callbacks. getToken and getTokenSuccess here have the same signatures as in
 * MyInfoContract.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QianZiModel;
import com.obvotra.jsyapp.bean.TokenModel;

public interface MyQianZiContract {
    interface MyQianZiPresenter extends BasePresenter {
        void getToken();

        void setShouqianzi(String userId,String signature );
        void getShouqianzi(String userId );
        



    }
    interface MyQianZiView<E extends BasePresenter> extends BaseView<E> {
        void QianZiSuccess(BaseBean bean);

        void getTokenSuccess(TokenModel bean );

        void getShouqianziSuccess(QianZiModel bean );


    }


}
