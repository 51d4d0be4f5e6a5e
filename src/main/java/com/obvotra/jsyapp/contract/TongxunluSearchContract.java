/*
 * Declares a presenter with one request taking companyId and keyword strings, and a view whose
 * only callback receives a TongxunluSearchModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.TongxunluSearchModel;

public interface TongxunluSearchContract {
    interface TongxunluSearchPresenter extends BasePresenter {
        void postsearchOrganStaff(String companyId,String keyword);
    }

    interface TongxunluSearchView<E extends BasePresenter> extends BaseView<E> {

        void postsearchOrganStaffSuccess(TongxunluSearchModel model);

    }
}
