/*
 * Declares a view/presenter pair. getToken delivers a TokenModel through getTokenSuccess, and the
 * add and update calls take a token. Both calls also send title, address, degree name and a
 * start/end time.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.TokenModel;

public interface AddJiaoYuJingLiContract {

    interface AddJiaoYuJingLiView<E extends BasePresenter> extends BaseView<E>{
        void getTokenSuccess(TokenModel data);
        void updateJiaoyujingliSuccess();
    }
    interface AddJiaoYuJingLiPresenter extends BasePresenter{
        void getToken();
        /**
         * Add and update take identical parameters, so neither carries a separate record id.
         */
        void postAddJiaoYuJingLi(String token,String staff_number,String status,String title,String addres,String degree_name,String start_time,String end_time);
        void updateJiaoyujingli(String token,String staff_number,String status,String title,String addres,String degree_name,String start_time,String end_time);
    }
}
