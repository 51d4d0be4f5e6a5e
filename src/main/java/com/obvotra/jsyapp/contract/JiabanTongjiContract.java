/*
 * Declares a request bounded by startDate and endDate strings and its callback; the signature
 * matches JiaBanTongJiCkContract but the result is a JiaBanTongJiModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JiaBanTongJiModel;

public interface JiabanTongjiContract {

    interface JiabanTongjiView<E extends BasePresenter> extends BaseView<E> {
        void postJiaBanTongJiSuccess(JiaBanTongJiModel outCarModel);
    }
    interface JiabanTongjiPresenter extends BasePresenter {
        void postJiaBanTongJi( String startDate,String endDate);
    }
}
