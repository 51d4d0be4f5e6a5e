/*
 * Pairs a request bounded by start and end date strings with the postJiaBanTongJiCkSuccess
 * callback, which takes a JiabanTjCkModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JiabanTjCkModel;

public interface JiaBanTongJiCkContract {
    interface JiaBanTongJiCkView<E extends BasePresenter> extends BaseView<E> {
        void postJiaBanTongJiCkSuccess(JiabanTjCkModel jiabanTjCkModel);
    }
    interface JiaBanTongJiCkPresenter extends BasePresenter {
        void postJiaBanTongJiCk( String startDate,String endDate);
    }
}
