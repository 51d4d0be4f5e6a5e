/*
 * Pairs a presenter with a detail request by one id and a delete request by content id, mobile and
 * flag with a view receiving an ErShouWuPinDeatilModel or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ErShouWuPinDeatilModel;

public interface ErShouWuPinDeatilContract {
    interface ErShouWuPinDeatilPresenter extends BasePresenter{
        void hfw_getsecondgoodsdetail(String organId);
        void jsy_delcontentmsg(String contentid, String mobile, String flag);
    }

    interface ErShouWuPinDeatilView<E extends BasePresenter> extends BaseView<E> {
        void hfw_getsecondgoodsdetailSuccess(ErShouWuPinDeatilModel erShouCheDeatilModel);
        void jsy_delcontentmsgSuccess(BaseBean baseBean);
    }
}
