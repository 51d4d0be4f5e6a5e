/*
 * Pairs a presenter with three requests with a view that has four callbacks. The requests are a
 * lookup by organ id, a release of an HfwRecruitfabuModel, and a token request. The view's four
 * callbacks cover those three results plus a separate error message string.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HFWRecruitBeforActionModel;
import com.obvotra.jsyapp.bean.HfwRecruitfabuModel;
import com.obvotra.jsyapp.bean.TokenModel;

public interface HfwRecruitReleaseContract {
    interface HfwRecruitReleasePresenter extends BasePresenter {
        void recruitBeforeAction(String organId);

        void recruitRelease(HfwRecruitfabuModel model);

        void huaifuwanggetToken();
    }

    interface HfwRecruitReleaseView<E extends BasePresenter> extends BaseView<E> {
        void recruitBeforeActionSuccess(HFWRecruitBeforActionModel model);

        void recruitReleaseSuccess(BaseBean model);

        /**
         * Delivers failure as a bare message String rather than a bean.
         */
        void recruitReleaseError(String msg);

        void huaifuwanggetTokenSuccess(TokenModel tokenModel);
    }
}
