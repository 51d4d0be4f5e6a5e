/*
 * Detail lookup by one string id. Its view callback receives a YslwjlDetailModel, the same model
 * type YslwjldetailContract uses.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YslwjlDetailModel;

public interface YflwjldetailContract {
    interface  YflwjldetailView<E extends BasePresenter> extends BaseView<E> {
       //应发劳务记录详情
        void getPayRecordDetailSuccess(YslwjlDetailModel yslwjlDetailModel);
    }
    interface YflwjldetailPresenter extends BasePresenter{
        //应发劳务记录详情
      void getPayRecordDetail(String id);
    }
}
