/*
 * Declares a view/presenter pair. getToken supplies a token for getChanPinName, which returns a
 * BugChanPinNameBean. addBug then submits the console name, repeat method and problem description,
 * and gets back a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BugChanPinNameBean;
import com.obvotra.jsyapp.bean.TokenModel;

public interface BugSbContract {

    interface BugSbView<E extends BasePresenter> extends BaseView<E>{
        void  getTokenSuccess(TokenModel data);
        void getChanPinNameSuccess(BugChanPinNameBean data);
        void addBugSuccess(BaseBean data);
    }
    interface BugSbPresenter extends BasePresenter{
        void getToken();
        void getChanPinName(String token);
        /**
         * Unlike getChanPinName, takes no token and identifies the sender by human_id.
         */
        void addBug(String human_id,String console_name,String repeat_method,String problem_desc);
    }
}
