/*
 * Declares a presenter request over a date range given as DateS and DateE strings and the view
 * callback that takes the XztjJiaoYouModel result.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.XztjJiaoYouModel;

public interface JiaYouTongJiNewContract {
    interface JiaYouTongJiNewView<E extends BasePresenter> extends BaseView<E> {
        void newoil_getallusermsgSuccess(XztjJiaoYouModel outCarModel);
    }
    interface JiaYouTongJiNewPresenter extends BasePresenter {
        void newoil_getallusermsg(String DateS, String DateE);
    }
}
