/*
 * Declares a presenter with one request that takes no arguments and a view whose only callback
 * receives a SplashModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.SplashModel;

public interface SplashContract {
    interface SplashPresenter extends BasePresenter {
        void getGuanggaoye();
    }

    interface SplashView<E extends BasePresenter> extends BaseView<E> {
        void getGuanggaoyeSuccess(SplashModel splashModel);
    }
}
