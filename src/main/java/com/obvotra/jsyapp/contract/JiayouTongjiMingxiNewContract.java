/*
 * Pairs a request for one id over a DateS to DateE range with a JiaYouTongJiMingXiModel callback;
 * JiayourecordNewContract declares the same method name and result with userId first.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JiaYouTongJiMingXiModel;

public interface JiayouTongjiMingxiNewContract {
    interface JiayouTongjiMingxiNewView<E extends BasePresenter> extends BaseView<E> {
        void newoil_getpriceyueSuccess(JiaYouTongJiMingXiModel outCarModel);
    }
    interface JiayouTongjiMingxiNewPresenter extends BasePresenter {
        void newoil_getpriceyue(String id,String DateS, String DateE);
    }
}
