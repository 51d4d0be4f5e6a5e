/*
 * Pairs a request for one user over a startDate to endDate range with the view callback that
 * receives a JiaYouTongJiMingXiModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JiaYouTongJiMingXiModel;

public interface JiayourecordNewContract {
    interface JiayourecordNewView<E extends BasePresenter> extends BaseView<E> {
        void newoil_getpriceyueSuccess(JiaYouTongJiMingXiModel outCarModel);
    }
    interface JiayourecordNewPresenter extends BasePresenter {
        void newoil_getpriceyue(String userId,String startDate, String endDate);
    }
}
