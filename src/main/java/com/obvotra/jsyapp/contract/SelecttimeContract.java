/*
 * Declares a presenter with one request taking start date, end date and keyword strings, and a
 * view whose only callback receives a YssearchModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YssearchModel;

public interface SelecttimeContract {
    interface SelecttimePresenter extends BasePresenter {
        void JYSearch(String startDate, String endDate, String keyword);
    }

    interface SelecttimeView<E extends BasePresenter> extends BaseView<E> {

        void JYSearchSuccess(YssearchModel yssearchModel);

    }
}
