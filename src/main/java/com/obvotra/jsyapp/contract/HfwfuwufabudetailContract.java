/*
 * Pairs a presenter that fetches detail by one id or deletes by a services id with a view
 * receiving an HfwfuwudeatilModel or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwfuwudeatilModel;

public interface HfwfuwufabudetailContract {
    interface HfwfuwufabudetailPresenter extends BasePresenter{
        void getServicedeatil(String organId);
        void jsydelfwmsg(String servicesid);
    }

    interface HfwfuwufabudetailView<E extends BasePresenter> extends BaseView<E> {
        void getServicedeatilSuccess(HfwfuwudeatilModel hfwfuwudeatilModel);
        void jsydelfwmsgSuccess(BaseBean baseBean);
    }
}
