/*
 * Pairs a view and a presenter for one user's record: getuserdangan fetches it by user id and the
 * view gets a RuzhiDanganModel back, while userupdangan sends a RuzhiDanganAddModel and the view
 * gets a BaseBean back.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RuzhiDanganAddModel;
import com.obvotra.jsyapp.bean.RuzhiDanganModel;

public interface RuzhiDanganContract {
    interface RuzhiDanganView<E extends BasePresenter> extends BaseView<E> {

        void getuserdanganSuccess(RuzhiDanganModel model);

        void userupdanganSuccess(BaseBean model);

    }

    interface RuzhiDanganPresenter extends BasePresenter {

        void getuserdangan(String user_id);

        void userupdangan(RuzhiDanganAddModel model);


    }

}
