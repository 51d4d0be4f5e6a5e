/*
 * Pairs a presenter that submits an HfwHuiYuanKaAddBody with a view whose single callback receives
 * the result as a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaAddBody;

public interface HfwHuiyuankaChuZhiAddContract {
    interface HfwHuiyuankaChuZhiAddPresenter extends BasePresenter{
        void hfwgethuiyuankaAdd(HfwHuiYuanKaAddBody body);
    }

    interface HfwHuiyuankaChuZhiAddView<E extends BasePresenter> extends BaseView<E> {
        void hfwgethuiyuankaAddSuccess(BaseBean recruitdelSuccess);

    }
}
