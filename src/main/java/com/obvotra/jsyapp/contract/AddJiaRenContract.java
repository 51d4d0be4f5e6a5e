/*
 * Declares a view/presenter pair. It sends a family name, call and relation along with a token,
 * staff number and status to add or update an entry. The view has one success callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;

public interface AddJiaRenContract {

    interface AddJiaRenView<E extends BasePresenter> extends BaseView<E>{
        void updateJiaoyujingliSuccess();
    }
    interface AddJiaRenPresenter extends BasePresenter{
        void postAddJiaRen(String token,String staff_number,String status,String family_name,String call,String relation);
        /**
         * Takes exactly the same parameters as postAddJiaRen and has no id argument of its own.
         */
        void updateJiaoyujingli(String token,String staff_number,String status,String family_name,String call,String relation);
    }
}
