/*
 * Declares a presenter with two requests keyed by company_id and a view with one callback for
 * each, receiving a ZhanghuModel or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhanghuModel;

public interface ShoukuanContract {
    interface ShoukuanPresenter extends BasePresenter {
        void getAccountsList(String company_id);

        /**
         * All six fields, wechat_img and zfb_img included, are passed as strings.
         */
        void receiveMoneyInfo(String company_id,String name,String account,String account_type,String wechat_img,String zfb_img);
    }

    interface ShoukuanView<E extends BasePresenter> extends BaseView<E> {
        void getAccountsListSuccess(ZhanghuModel model);

        void receiveMoneyInfoSuccess(BaseBean baseBean);
    }
}
