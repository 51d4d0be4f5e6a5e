/*
 * Forwards recruitresumereceived with userid, houstid and del to MainService. A non-null
 * HfwReceiveResumeModel is passed to the view's success method. On failure the base listener's
 * error handling runs before the view hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HfwReceiveResumeModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwReceiveResumeContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwReceiveResumePresenter implements HfwReceiveResumeContract.HfwReceiveResumePresenter {
    private HfwReceiveResumeContract.HfwReceiveResumeView mView;
    private MainService mainService;

    public HfwReceiveResumePresenter(HfwReceiveResumeContract.HfwReceiveResumeView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void recruitresumereceived(String userid, String houstid, String del) {
        // The three strings are passed through unchanged and in the same order. Nothing is checked
        // or trimmed here, so an empty or null argument reaches the service as is.
        mainService.recruitresumereceived(userid, houstid, del, new ComResultListener<HfwReceiveResumeModel>(mView) {
            @Override
            public void success(HfwReceiveResumeModel bean) {
                if (bean != null) {
                    mView.recruitresumereceivedSuccess(bean);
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
