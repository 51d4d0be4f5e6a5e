/*
 * Declares addRepairPlan, which takes a whole WxrwTjfanganBean rather than separate strings, and
 * getToken, which takes no arguments. Their results arrive as a BaseBean and a TokenModel
 * respectively.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.WxrwTjfanganBean;

public interface WxrwaddfanganContract {
    interface WxrwaddfanganView<E extends BasePresenter> extends BaseView<E>{
        void addRepairPlanSuccess(BaseBean baseBean);
        void getTokenSuccess(TokenModel tokenModel);
    }
    interface WxrwaddfanganPresenter extends BasePresenter{
        void addRepairPlan(WxrwTjfanganBean wxrwTjfanganBean);
        void getToken();
    }
}
