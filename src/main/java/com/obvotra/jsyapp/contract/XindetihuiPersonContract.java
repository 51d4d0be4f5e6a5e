/*
 * Declares one paged request keyed by recordPersonId and a view callback that receives a
 * ZbdyModel, the same result type that XindetihuiContract uses for its list keyed by wysb_id.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZbdyModel;

public interface XindetihuiPersonContract {
    interface XindetihuiPersonView<E extends BasePresenter> extends BaseView<E>{
        void getXdthPersonListSuccess(ZbdyModel zbdyModel);
    }
    interface XindetihuiPersonPresenter extends BasePresenter{
        void getXdthPersonList(String recordPersonId, String page, String limit);
    }
}
