/*
 * Pairs a presenter with a detail request by one id and a delete request by content id, mobile and
 * flag with a view receiving an ErShouFangdetailModel or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ErShouFangdetailModel;

public interface ErShouFangDeatilContract {
    interface ErShouFangDeatilPresenter extends BasePresenter{
        void getershoufangdetail(String organId);
        void jsy_delcontentmsg(String contentid, String mobile, String flag);
    }

    interface ErShouFangDeatilView<E extends BasePresenter> extends BaseView<E> {
        void getershoufangdetailSuccess(ErShouFangdetailModel erShouCheDeatilModel);
        void jsy_delcontentmsgSuccess(BaseBean baseBean);
    }
}
