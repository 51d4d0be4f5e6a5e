/*
 * Declares one paged request keyed by wysb_id with page and limit strings, and a view callback
 * that receives a ZbdyModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZbdyModel;

public interface XindetihuiContract {
    interface XindetihuiView<E extends BasePresenter> extends BaseView<E>{
        void getXdthListSuccess(ZbdyModel zbdyModel);
    }
    interface XindetihuiPresenter extends BasePresenter{
        void getXdthList(String wysb_id, String page, String limit);
    }
}
