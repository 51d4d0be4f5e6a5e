/*
 * Pairs a view with a presenter offering two requests: jf_gethuiyuankadetail takes a String gid,
 * and jf_huiyuankacz takes a HuiYuanKaChongZhiBody. The view's callbacks, named after these
 * requests, receive an HfwHuiYuanKaDetailBean and a BaseBean respectively.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaDetailBean;
import com.obvotra.jsyapp.bean.HuiYuanKaChongZhiBody;

public interface HuiYuanKaChongZhiContract {
    interface HuiYuanKaChongZhiView<E extends BasePresenter> extends BaseView<E> {
        void jf_gethuiyuankadetailSuccess(HfwHuiYuanKaDetailBean hfwHuiYuanKaDetailBean);
        void jf_huiyuankaczSuccess(BaseBean hfwHuiYuanKaDetailBean);
    }

    interface HuiYuanKaChongZhiPresenter extends BasePresenter {
        void jf_gethuiyuankadetail(String gid);
        void jf_huiyuankacz(HuiYuanKaChongZhiBody body);
    }
}
