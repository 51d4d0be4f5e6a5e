/*
 * Pairs a view with a presenter in which upCompanyProfile takes user_id, info and image as
 * Strings, and getCompanyProfile takes user_id alone. The view's callbacks receive a BaseBean and
 * an OrganInfoModel respectively.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.OrganInfoModel;

public interface OrganInfoContract {
     interface OrganInfoView<E extends BasePresenter> extends BaseView<E> {
          void upCompanyProfileSuccess(BaseBean baseBean);
          void getCompanyProfileSuccess(OrganInfoModel model);
     }

     interface OrganInfoPresenter extends BasePresenter {
          void upCompanyProfile(String user_id,String info,String image);
          void getCompanyProfile(String user_id);
     }
}
