/*
 * Declares two requests that share the (state, userid, type) String signature. PostDakahomebyorgan
 * has a success callback with a DakaModel and also PostDakahomebyorganError with an int code and
 * message, while PostDakatj has only PostDakatjSuccess with a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.DakaModel;

public interface DakaContract {
    interface DakaPresenter extends BasePresenter{
        void PostDakahomebyorgan(String state, String userid, String type);
        void PostDakatj(String state, String userid, String type);
    }

    interface DakaView<E extends BasePresenter> extends BaseView<E> {
        void PostDakahomebyorganSuccess(DakaModel model);
        void PostDakahomebyorganError(int code,String msg);
        void PostDakatjSuccess(BaseBean model);
    }
}
