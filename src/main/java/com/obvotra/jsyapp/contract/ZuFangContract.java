/*
 * Contract for a paged list: getzufanglist takes page and limit as strings, and the view gets the
 * ZuFangModel in getZuFanglistSuccess.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZuFangModel;

public interface ZuFangContract {

    interface ZuFangView<E extends BasePresenter> extends BaseView<E> {
        void getZuFanglistSuccess(ZuFangModel ZuFangModel);
    }

    interface ZuFangPresenter extends BasePresenter {
        void getzufanglist(String page,String limit);
    }
}
