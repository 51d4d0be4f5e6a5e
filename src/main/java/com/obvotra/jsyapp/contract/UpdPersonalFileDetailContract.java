/*
 * Declares a presenter with two requests keyed by userId and a view with one callback for each,
 * receiving an UpdPersonalFileDetailModel or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.UpdPersonalFileDetailModel;

public interface UpdPersonalFileDetailContract {
    interface UpdPersonalFileDetailPresenter extends BasePresenter {

        void getUserInfoDetail(String userId);

        /**
         * key and value are both strings, so any field value is sent as text.
         */
        void checkUserinfo(String userId,String key ,String value);

    }

    interface UpdPersonalFileDetailView<E extends BasePresenter> extends BaseView<E> {
        void getUserInfoDetailSuccess(UpdPersonalFileDetailModel updPersonalFileDetailModel);

        void checkUserinfoSuccess(BaseBean model);

    }
}
