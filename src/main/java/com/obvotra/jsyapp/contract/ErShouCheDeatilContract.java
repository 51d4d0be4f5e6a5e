/*
 * Pairs a presenter with a detail request by one id and a delete request by id, mobile and flag
 * strings with a view receiving an ErShouCheDeatilModel or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ErShouCheDeatilModel;

public interface ErShouCheDeatilContract {
    interface ErShouCheDeatilPresenter extends BasePresenter{
        void getsecondcardetail(String organId);
        void jsy_delcontentmsg(String organId,String mobile,String flag);
    }

    interface ErShouCheDeatilView<E extends BasePresenter> extends BaseView<E> {
        void getsecondcardetailSuccess(ErShouCheDeatilModel erShouCheDeatilModel);
        void jsy_delcontentmsgSuccess(BaseBean baseBean);
    }
}
