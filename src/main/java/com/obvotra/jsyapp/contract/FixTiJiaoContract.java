/*
 * Pairs getToken, which takes no arguments and is answered with a TokenModelQy, with
 * postFixPayInfo, which sends a whole PostJiaoFuModel body and is answered with a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostJiaoFuModel;
import com.obvotra.jsyapp.bean.TokenModelQy;

public interface FixTiJiaoContract {
    interface FixTiJiaoPresenter extends BasePresenter{
        void  postFixPayInfo(PostJiaoFuModel body);
        void  getToken();
    }

    interface FixTiJiaoView<E extends BasePresenter> extends BaseView<E> {
        void postFixPayInfoSuccess(BaseBean model);
        void getTokenSuccess(TokenModelQy model);
    }
}
