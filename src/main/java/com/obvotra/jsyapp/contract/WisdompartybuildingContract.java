/*
 * Declares a single request and callback: the presenter takes sys_user_id and sys_user_idtoken
 * strings, and the view receives a WisdompartybuildingModel through getHomeInfoSuccess.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WisdompartybuildingModel;

public interface WisdompartybuildingContract {
    interface WisdompartybuildingView<E extends BasePresenter> extends BaseView<E>{
        void getHomeInfoSuccess(WisdompartybuildingModel model);
    }
    interface WisdompartybuildingPresenter extends BasePresenter{
        void getHomeInfo(String sys_user_id,String sys_user_idtoken);

    }
}
