/*
 * Pairs a presenter of two requests, one of which takes no argument, with a view of two callbacks
 * that receive a BaseBean and a TokenModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;

public interface MyInfoContract {
    interface MyInfoPresenter extends BasePresenter {
        void postupdateImg(String userImg,String userId);

        void getToken();




    }
    interface MyInfoView<E extends BasePresenter> extends BaseView<E> {

        void updateImgSuccess(BaseBean bean);


        void getTokenSuccess(TokenModel bean );


    }


}
