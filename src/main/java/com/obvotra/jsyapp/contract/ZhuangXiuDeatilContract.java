/*
 * Pairs a detail view with its presenter. An id fetches a ZhuangXiuDetailModel or drives
 * jsy_delcontentmsg, and each outcome returns through the matching Success callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhuangXiuDetailModel;

public interface ZhuangXiuDeatilContract {

    interface ZhuangXiuDeatilView<E extends BasePresenter> extends BaseView<E> {
        void jsy_zhuangxiudetailSuccess(ZhuangXiuDetailModel zhuangXiuModel);
        void jsy_delcontentmsgSuccess(BaseBean baseBean);
    }

    interface ZhuangXiuDeatilPresenter extends BasePresenter {
        void jsy_zhuangxiudetail(String id);
        /**
         * Takes the same id, type and power strings as the other detail contracts' delete calls,
         * and its result is a plain BaseBean.
         */
        void jsy_delcontentmsg(String id, String type, String power);
    }
}
