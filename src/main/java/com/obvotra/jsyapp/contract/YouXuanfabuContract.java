/*
 * Contract for submitting one entry whose outcome the view receives as a BaseBean in
 * hfwyxcontentgoodsmsgSuccess.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface YouXuanfabuContract {

    interface YouXuanfabuView<E extends BasePresenter> extends BaseView<E> {
        void hfwyxcontentgoodsmsgSuccess(BaseBean baseBean);
    }

    interface YouXuanfabuPresenter extends BasePresenter {
        /**
         * All six fields travel as strings, price and images included, so any formatting is the
         * caller's job.
         */
        void hfwyxcontentgoodsmsg(String id, String images, String keywords, String title, String price, String content);
    }
}
