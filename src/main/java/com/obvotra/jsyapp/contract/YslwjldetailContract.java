/*
 * Detail lookup by one string id whose view receives YslwjlDetailModel, the type
 * YflwjldetailContract also uses.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YslwjlDetailModel;

public interface YslwjldetailContract {
    interface  YslwjldetailView<E extends BasePresenter> extends BaseView<E> {
        //已收劳务记录详情
        void getRecordDetailSuccess(YslwjlDetailModel yslwjlDetailModel);
    }
    interface YslwjldetailPresenter extends BasePresenter{
        //已收劳务记录详情
       void getRecordDetail(String id);
    }
}
