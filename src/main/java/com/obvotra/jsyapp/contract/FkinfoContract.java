/*
 * Pairs getPayTradeRecord(id, type), with both arguments passed as Strings, with
 * getPayTradeRecordSuccess, which hands the view a YslwjlModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.YslwjlModel;

public interface FkinfoContract {
    interface FkinfoPresenter extends BasePresenter{
        void getPayTradeRecord(String id,String type);
    }

    interface FkinfoView<E extends BasePresenter> extends BaseView<E> {
        void getPayTradeRecordSuccess(YslwjlModel model);
    }
}
