/*
 * Pairs getZBRecord, which takes a page number and an id, both as Strings, with
 * getZBRecordSuccess, which carries a ZbrecordModel; paging values therefore cross this boundary
 * as text.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZbrecordModel;

public interface CkliusuiContract {
    interface CkliusuiPresenter extends BasePresenter{
        void getZBRecord(String pageNum, String id);
    }

    interface CkliusuiView<E extends BasePresenter> extends BaseView<E> {
        void getZBRecordSuccess(ZbrecordModel model);
    }
}
