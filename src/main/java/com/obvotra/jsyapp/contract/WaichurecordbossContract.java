/*
 * Declares the view and presenter halves of one screen contract: the presenter takes four strings
 * (record_id, operate, mobile, remark), and the view has one callback that receives a
 * WaichurecordbossModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WaichurecordbossModel;

public interface WaichurecordbossContract {
    interface WaichurecordbossView<E extends BasePresenter> extends BaseView<E>{
        void PostWaichuRecordPCSuccess(WaichurecordbossModel model);
    }
    interface WaichurecordbossPresenter extends BasePresenter{
        void PostWaichuRecordPC(String record_id,String operate,String mobile,String remark);
    }
}
