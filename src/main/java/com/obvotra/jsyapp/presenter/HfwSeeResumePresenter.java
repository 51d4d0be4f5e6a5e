/*
 * Forwards recruitseeresume with userid and resumeid to MainService. A non-null
 * HfwRecruitSeeResumeModel goes to the view's success method. On error the base listener's
 * handling runs, then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HfwRecruitSeeResumeModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwSeeResumeContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwSeeResumePresenter implements HfwSeeResumeContract.HfwSeeResumePresenter {
    private HfwSeeResumeContract.HfwSeeResumeView mView;
    private MainService mainService;

    public HfwSeeResumePresenter(HfwSeeResumeContract.HfwSeeResumeView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void recruitseeresume(String userid, String resumeid) {
        mainService.recruitseeresume(userid, resumeid, new ComResultListener<HfwRecruitSeeResumeModel>(mView) {
            @Override
            public void success(HfwRecruitSeeResumeModel bean) {
                // If the service reports success with a null bean, the call ends silently, with no
                // success method and no hideProgress.
                if (bean != null) {
                    mView.recruitseeresumeSuccess(bean);
                }
            }

            @Override
            public void error(int errCode, String errMsg) {
                // The base handler runs first and shows errMsg as a toast, then progress is
                // hidden.
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }


    @Override
    public void start() {

    }
}
