/*
 * Pairs a view and a presenter for one detail screen. The presenter takes an id either to fetch a
 * XinFangDetailModel or to call jsy_delcontentmsg, and each result comes back through the view
 * callback of the same name.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XinFangDetailModel;

public interface XinFangFangDeatilContract {

    /**
     * The type parameter binds each view to a BasePresenter type through BaseView, so view and
     * presenter are wired as a pair.
     */
    interface XinFangFangDeatilView<E extends BasePresenter> extends BaseView<E> {
        void getxinfangdetailSuccess(XinFangDetailModel XinFangDetailModel);
        void jsy_delcontentmsgSuccess(BaseBean baseBean);
    }

    interface XinFangFangDeatilPresenter extends BasePresenter {
        void getxinfangdetail(String id);
        void jsy_delcontentmsg(String id, String type, String power);
    }
}
