/*
 * Pairs a presenter with one request taking type, userId and status, in that order, and a view
 * whose one callback receives a ZlkGzOrLcModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZlkGzOrLcModel;

public interface RulesAndRegulationsContract {
    interface RulesAndRegulationsPresenter extends BasePresenter {

        void getZlkGetGz (String type, String userId, String status);
    }
    interface RulesAndRegulationsView<E extends BasePresenter> extends BaseView<E> {
        void   getZlkGetGzSuccess(ZlkGzOrLcModel bean);
    }


}
