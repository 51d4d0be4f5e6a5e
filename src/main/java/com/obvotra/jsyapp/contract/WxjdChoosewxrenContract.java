/*
 * Declares getRepairer by repair id, getRepairPrice by repairer id, and setRepairer. Each has its
 * own view callback, and the setter's callback receives a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxjdwxrBean;
import com.obvotra.jsyapp.bean.WxjdwxrpriceBean;

public interface WxjdChoosewxrenContract {
    interface WxjdChoosewxrenView<E extends BasePresenter> extends BaseView<E>{
        void getRepairerSuccess(WxjdwxrBean wxjdwxrbean);
        void getRepairPriceSuccess(WxjdwxrpriceBean wxjdwxrpriceBean);
        void setRepairerSuccess(BaseBean baseBean);
    }
    interface WxjdChoosewxrenPresenter extends BasePresenter{
        void getRepairer(String repairId);
        void getRepairPrice(String repairerId);
        /**
         * Takes repairId, repairmanId, price, remark and orderId in that order. All five are
         * Strings, so the compiler does not check argument order.
         */
        void setRepairer(String repairId,String repairmanId,String price,String remark,String orderId);
    }
}
