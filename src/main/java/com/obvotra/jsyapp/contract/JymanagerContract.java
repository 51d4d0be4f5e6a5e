/*
 * Pairs an add request with realName, idCard, phone and type against a fetch by id, giving the
 * view a BaseBean callback for the add and a JymanagerinfoModel callback for the fetch.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JymanagerinfoModel;

public interface JymanagerContract {

    interface JymanagerView<E extends BasePresenter> extends BaseView<E> {
        void PostaddOilStaffSuccess(BaseBean baseBean);
        void PostgetOilStaffSuccess(JymanagerinfoModel baseBean);

    }
    interface JymanagerPresenter extends BasePresenter {
        void PostaddOilStaff( String realName,String  idCard,String phone,String  type);
        void PostgetOilStaff(String id);
    }
}
