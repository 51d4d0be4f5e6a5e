/*
 * Pairs a paged list request with the view callback that receives a JiabanrecordModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JiabanrecordModel;

public interface JiabanrecordContract {

    interface JiabanrecordView<E extends BasePresenter> extends BaseView<E> {
        void getjiabanlistSuccess(JiabanrecordModel jiabanrecordModel);
    }
    interface JiabanrecordPresenter extends BasePresenter {
        /**
         * Argument order is end date, page index, page size, start date, so callers must not
         * assume the start date comes first.
         */
        void getjiabanlist(String trainDateE,String pageIndex, String pageSize,String trainDateS);
    }
}
