/*
 * Declares a detail request keyed by baseIds and its callback, which receives a JiayoudetailModel,
 * the same result type JiayouinfoContract and JiayouinfotjContract use for their detail calls.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.JiayoudetailModel;

public interface JiayouInfoNewContract {
    interface JiayouInfoNewView<E extends BasePresenter> extends BaseView<E> {
        void new_getoildetailSuccess(JiayoudetailModel jiabanrecordDetailModel);
    }
    interface JiayouInfoNewPresenter extends BasePresenter {
        void new_getoildetail(String baseIds);
    }
}
