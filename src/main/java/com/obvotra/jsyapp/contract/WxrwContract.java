/*
 * Declares three requests and their callbacks: a paged list filtered by type and status, and two
 * lookups keyed by repair id. Each callback receives its own bean type.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxrwBean;
import com.obvotra.jsyapp.bean.WxrwinfoBean;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;

public interface WxrwContract {
    interface WxrwView<E extends BasePresenter> extends BaseView<E>{
        void getRepairListForRepairerSuccess(WxrwBean wxrwBean);
        void getRepairInfoForRepairerSuccess(WxrwinfoBean wxrwinfoBean);
        void isHavingReviewSuccess(WxrwisscfanganBean wxrwisscfanganBean);
    }
    interface WxrwPresenter extends BasePresenter{
        /**
         * Page and limit are Strings like the other arguments, so paging numbers are converted to
         * text before the call.
         */
        void getRepairListForRepairer(String userId, String page, String limit, String type, String status);
        void getRepairInfoForRepairer(String repairId);
        void isHavingReview(String repairId);
    }
}
