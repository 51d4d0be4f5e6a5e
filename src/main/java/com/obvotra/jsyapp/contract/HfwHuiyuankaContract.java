/*
 * Pairs a presenter that takes an organ id and a user id with a view whose single callback
 * receives an HfwHuiYuanKaHomeBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaHomeBean;

public interface HfwHuiyuankaContract {
    interface HfwHuiyuankaPresenter extends BasePresenter{
        void hfwgethuiyuankaInfo( String organId, String userId);
    }

    interface HfwHuiyuankaView<E extends BasePresenter> extends BaseView<E> {
        void hfwgethuiyuankaInfoSuccess(HfwHuiYuanKaHomeBean recruitdelSuccess);

    }
}
