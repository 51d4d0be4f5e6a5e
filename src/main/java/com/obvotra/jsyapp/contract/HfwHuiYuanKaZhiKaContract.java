/*
 * Pairs a presenter that takes an organ id and a user id with a view whose single callback
 * receives an HfwHuiYuanKaZhiKaListBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaZhiKaListBean;

public interface HfwHuiYuanKaZhiKaContract {
    interface HfwHuiYuanKaZhiKaPresenter extends BasePresenter{
        void hfwgethuiyuankalist( String organId, String userId);
    }

    interface HfwHuiYuanKaZhiKaView<E extends BasePresenter> extends BaseView<E> {
        void hfwgethuiyuankalistSuccess(HfwHuiYuanKaZhiKaListBean recruitdelSuccess);

    }
}
