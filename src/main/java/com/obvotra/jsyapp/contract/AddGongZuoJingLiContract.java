/*
 * Declares a view/presenter pair. The presenter sends a token, staff number, status, company and
 * position names and a start/end time. Add is keyed by user_id; update is keyed by a record id.
 * The view has one success callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;

public interface AddGongZuoJingLiContract {

    interface AddGongZuoJingLiView<E extends BasePresenter> extends BaseView<E>{
        void updateJiaoyujingliSuccess();
    }
    interface AddGongZuoJingLiPresenter extends BasePresenter{
        void postAddGongZuoJingLi(String token,String staff_number,String status,String company_name,String position_name,String start_time,String end_time,String user_id);
        /**
         * Takes the same fields as postAddGongZuoJingLi, but the last argument is a record id
         * rather than a user id.
         */
        void updateJiaoyujingli(String token,String staff_number,String status,String company_name,String position_name,String start_time,String end_time,String id);
    }
}
