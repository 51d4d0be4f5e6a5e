/*
 * Pairs a search by realName and userId, both strings, with the view callback that receives a
 * JiabanSearchModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JiabanSearchModel;

public interface JiabanSearchContract {

    interface JiabanSearchView<E extends BasePresenter> extends BaseView<E> {
        void postSearchByNameSuccess(JiabanSearchModel outCarModel);
    }
    interface JiabanSearchPresenter extends BasePresenter {
        void postSearchByName(String realName,String userId);
    }
}
