/*
 * Repeats the shape of XiangMuLieBiaoContract under separate names, so the two sets of types are
 * not interchangeable.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ServicesListModel;

public interface XiangMuLieBiaoXxContract {
    interface XiangMuLieBiaoXxView<E extends BasePresenter> extends BaseView<E>{
        void GetServicesListSuccess(ServicesListModel model);
    }
    interface XiangMuLieBiaoXxPresenter extends BasePresenter{
        void GetServicesList(String userId);
        void GetServicesListSearch(String userId,String content);
    }
}
