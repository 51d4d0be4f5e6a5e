/*
 * Pairs a presenter with two requests with a view with two callbacks. Each request takes a single
 * id string.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.TongzhintoyModel;
import com.obvotra.jsyapp.bean.WaichudetailModel;

public interface WaichushenqingspDetailsContract {
    interface WaichushenqingspDetailsView<E extends BasePresenter> extends BaseView<E>{
        void PostWaichuspDetailsSuccess(WaichudetailModel model);
        /**
         * This callback receives a TongzhintoyModel rather than a WaichudetailModel, so the view
         * handles two distinct result types.
         */
        void PostInfoReadSuccess(TongzhintoyModel model);
    }
    interface WaichushenqingspDetailsPresenter extends BasePresenter{
        void PostWaichuspDetails(String id);
        void PostInfoRead(String id);
    }
}
