/*
 * Declares one view and presenter pair: the presenter offers a token request, an update carrying a
 * GaizangUpdBody and an apply request, and the view has a success callback named for each request.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.base.GaizangUpdBody;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;

public interface GzsqContract {

    interface GzsqView<E extends BasePresenter> extends BaseView<E> {
        void getTokenSuccess(TokenModel outCarModel);
        void dogaizhangoverupSuccess(BaseBean outCarModel);
        void postgzApplySuccess(BaseBean outCarModel);
    }
    interface GzsqPresenter extends BasePresenter {
        void getToken();
        void dogaizhangoverup( GaizangUpdBody body);
        /**
         * Every value, including dates, times and imageUrls, is a plain string, so this signature
         * checks none of their formats.
         */
        void postgzApply(String user, String workTypeId, String startDate,String endDate,String startTime,String endTime,String content,String imageUrls);
    }
}
