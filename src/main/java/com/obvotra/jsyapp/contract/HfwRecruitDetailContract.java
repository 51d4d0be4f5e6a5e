/*
 * Pairs a presenter with a detail request by recruit id and a delete request by organ id and user
 * id with a view receiving a RecruitDetailModel or a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RecruitDetailModel;

public interface HfwRecruitDetailContract {
    interface HfwRecruitDetailPresenter extends BasePresenter {
        void recruitDetail(String recruitId);

        void recruitdel(String organId, String userId);
    }

    interface HfwRecruitDetailView<E extends BasePresenter> extends BaseView<E> {
        void recruitDetailSuccess(RecruitDetailModel milkDaySupplyModel);

        void recruitdelSuccess(BaseBean recruitdelSuccess);

    }
}
