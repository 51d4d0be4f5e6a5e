/*
 * Declares a presenter with one request taking a uuid string and a view whose only callback
 * receives the ShykflModel result.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ShykflModel;

public interface SanhuiyikeContract {
    interface SanhuiyikePresenter extends BasePresenter {
        void getAppClassify(String uuid);
    }

    interface SanhuiyikeView<E extends BasePresenter> extends BaseView<E> {

        void getAppClassifySuccess(ShykflModel shykflModel);

    }
}
