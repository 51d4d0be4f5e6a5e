/*
 * Drives a view through three MainService calls: recruitBeforeAction by page, recruitRelease with
 * an HfwRecruitfabuModel, and huaifuwanggetToken with no arguments. Each non-null result goes to
 * the matching success method on the view. Only the release call also reports failures to the
 * view, by passing errMsg to recruitReleaseError. The other two calls only run the base error
 * handling and hide progress. No order among the three calls is enforced here.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HFWRecruitBeforActionModel;
import com.obvotra.jsyapp.bean.HfwRecruitfabuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwRecruitReleaseContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwRecruitReleasePresenter implements HfwRecruitReleaseContract.HfwRecruitReleasePresenter {
    private HfwRecruitReleaseContract.HfwRecruitReleaseView mView;
    private MainService mainService;

    public HfwRecruitReleasePresenter(HfwRecruitReleaseContract.HfwRecruitReleaseView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void recruitBeforeAction(String page) {
        mainService.recruitBeforeAction(page, new ComResultListener<HFWRecruitBeforActionModel>(mView) {
            @Override
            public void success(HFWRecruitBeforActionModel bean) {
                // A null bean produces no view callback, so hideProgress is not called on this
                // path.
                if (bean != null) {
                    mView.recruitBeforeActionSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void recruitRelease(HfwRecruitfabuModel hrModel) {
        mainService.recruitRelease(hrModel, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.recruitReleaseSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                // When a release fails, the base handling runs first, then recruitReleaseError
                // receives the same errMsg, and hideProgress comes last. The view therefore sees
                // the error before progress is hidden.
                super.error(errCode, errMsg);
                mView.recruitReleaseError(errMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void huaifuwanggetToken() {
        mainService.huaifuwanggetToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel bean) {
                if (bean != null) {
                    mView.huaifuwanggetTokenSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
