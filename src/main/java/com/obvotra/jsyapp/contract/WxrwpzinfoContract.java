/*
 * Declares a single request keyed by repair id and one view callback that receives a
 * WxrwpingzhengBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxrwpingzhengBean;

public interface WxrwpzinfoContract {
    interface WxrwpzinfoView<E extends BasePresenter> extends BaseView<E>{
        void getProofSuccess(WxrwpingzhengBean wxrwpingzhengBean);
    }
    interface WxrwpzinfoPresenter extends BasePresenter{
        void getProof(String repairId);
    }
}
