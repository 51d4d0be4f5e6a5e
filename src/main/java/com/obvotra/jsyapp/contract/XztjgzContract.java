/*
 * Single search contract: the presenter takes five strings, including a start and an end value,
 * and the view receives an XztjgzsqModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.XztjgzsqModel;

public interface XztjgzContract {
    interface  XztjgzView<E extends BasePresenter> extends BaseView<E> {
        void PostgzSearchSuccess(XztjgzsqModel xztjgzsqModel);
    }
    interface XztjgzPresenter extends BasePresenter{
      void PostgzSearch(String userId, String sssStart, String sssEnd, String ps, String pas);
    }
}
