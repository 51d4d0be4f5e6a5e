/*
 * Declares a single request taking sys_user_id and content strings, and a view callback that
 * receives a XiangmuModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.XiangmuModel;

public interface XiangmuContract {
    interface XiangmuView<E extends BasePresenter> extends BaseView<E>{
        void PostXtjcprojectSelectSuccess(XiangmuModel model);
    }
    interface XiangmuPresenter extends BasePresenter{
        void PostXtjcprojectSelect(String sys_user_id,String content);
    }
}
