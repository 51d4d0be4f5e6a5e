/*
 * Declares a detail request taking a baseIds string and the view callback receiving a
 * JiabanrecordDetailModel; JiabanspDetailContract declares the same pair plus an approval call.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JiabanrecordDetailModel;

public interface JiabanRecordDetailContract {

    interface JiabanRecordDetailView<E extends BasePresenter> extends BaseView<E> {
        void getjiabandetailSuccess(JiabanrecordDetailModel jiabanrecordDetailModel);
    }
    interface JiabanRecordDetailPresenter extends BasePresenter {
        void getjiabandetail(String baseIds);
    }
}
