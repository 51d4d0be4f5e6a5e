/*
 * Pairs a detail view and presenter. An id either loads a ZuFangDeatilModel or is passed with type
 * and power to jsy_delcontentmsg, and each result returns through its Success callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZuFangDeatilModel;

public interface ZuFangDeatilContract {

    interface ZuFangDeatilView<E extends BasePresenter> extends BaseView<E> {
        void getzufangdetailSuccess(ZuFangDeatilModel ZuFangDeatilmodel);
        void jsy_delcontentmsgSuccess(BaseBean baseBean);
    }

    interface ZuFangDeatilPresenter extends BasePresenter {
        void getzufangdetail(String id);
        void jsy_delcontentmsg(String id, String type, String power);
    }
}
