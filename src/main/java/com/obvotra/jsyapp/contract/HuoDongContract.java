/*
 * Pairs a view with a presenter whose fabu_gethuodonglist request takes appuid and a String pot;
 * the view's callback receives a HuoDongModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HuoDongModel;

public interface HuoDongContract {
    interface HuoDongView<E extends BasePresenter> extends BaseView<E> {
        void fabu_gethuodonglistSuccess(HuoDongModel baseBean);
    }

    interface HuoDongPresenter extends BasePresenter {
        void fabu_gethuodonglist(String appuid, String pot);
    }
}
