/*
 * Pairs a presenter that looks up detail by a target id or submits an HfwHuiYuanManagerXfBody with
 * a view receiving an HfwHuiYuanKaDetailBean or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerXfBody;

public interface HfwHuiYuanManagerXfContract {
    interface HfwHuiYuanManagerXfPresenter extends BasePresenter{
        void jf_gethuiyuankadetail( String targetId);
        void jf_huiyuankaxf( HfwHuiYuanManagerXfBody body);

    }

    interface HfwHuiYuanManagerXfView<E extends BasePresenter> extends BaseView<E> {
        void jf_gethuiyuankadetailSuccess(HfwHuiYuanKaDetailBean recruitdelSuccess);
        /**
         * The submission result arrives as a plain BaseBean, not a dedicated type.
         */
        void jf_huiyuankaxfSuccess(BaseBean recruitdelSuccess);

    }
}
