/*
 * Declares the same getToken and postFixPayInfo pair as FixTiJiaoContract, with identical
 * parameter and model types, but as separate interfaces that cannot stand in for those.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostJiaoFuModel;
import com.obvotra.jsyapp.bean.TokenModelQy;

public interface FixTiJiaoXxContract {
    interface FixTiJiaoXxPresenter extends BasePresenter{
        void  postFixPayInfo(PostJiaoFuModel body);
        void  getToken();
    }

    interface FixTiJiaoXxView<E extends BasePresenter> extends BaseView<E> {
        void postFixPayInfoSuccess(BaseBean model);
        void getTokenSuccess(TokenModelQy model);
    }
}
