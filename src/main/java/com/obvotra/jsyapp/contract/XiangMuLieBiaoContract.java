/*
 * Declares two presenter requests, one by user id and one by user id plus a content string, with
 * only one view callback, which receives a ServicesListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ServicesListModel;

public interface XiangMuLieBiaoContract {
    interface XiangMuLieBiaoView<E extends BasePresenter> extends BaseView<E>{
        void GetServicesListSuccess(ServicesListModel model);
    }
    interface XiangMuLieBiaoPresenter extends BasePresenter{
        void GetServicesList(String userId);
        void GetServicesListSearch(String userId,String content);
    }
}
