/*
 * Declares three requests: getOutCompanies by repair id, getOutPrice by company id, and
 * setOutCompany taking both ids plus price and remark. Each request has its own view callback, and
 * setOutCompanySuccess receives a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxjdwxorganBean;
import com.obvotra.jsyapp.bean.WxjdwxorganpriceBean;

public interface WxjdChoosewxorganContract {
    interface WxjdChoosewxorganView<E extends BasePresenter> extends BaseView<E>{
        void getOutCompaniesSuccess(WxjdwxorganBean wxjdwxorganBean);
        void getOutPriceSuccess(WxjdwxorganpriceBean wxjdwxorganpriceBean);
        void setOutCompanySuccess(BaseBean baseBean);
    }
    interface WxjdChoosewxorganPresenter extends BasePresenter{
        void getOutCompanies(String repairId);
        void getOutPrice(String companyId);
        /**
         * Price is passed as a String, so a numeric value must be formatted as text by the caller.
         */
        void setOutCompany(String repairId,String companyId,String price,String remark);
    }
}
