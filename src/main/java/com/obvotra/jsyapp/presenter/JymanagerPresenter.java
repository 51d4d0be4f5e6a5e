/*
 * Handles two requests for the view. PostaddOilStaff sends email, orgid, certification and staffid
 * and gets a BaseBean back. PostgetOilStaff sends only email and gets a JymanagerinfoModel back.
 * Each non-null reply is passed to the view's matching success method. For both calls, a failure
 * runs the listener's base error handling first and then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JymanagerinfoModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JymanagerContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JymanagerPresenter implements JymanagerContract.JymanagerPresenter {

    private JymanagerContract.JymanagerView mView;
    private MainService mainService;

    public JymanagerPresenter(JymanagerContract.JymanagerView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostaddOilStaff(String email, String orgid, String certification, String staffid) {

        // The four strings are forwarded in the declared order without checks, so two arguments
        // swapped at the call site would not be caught here.
        mainService.PostaddOilStaff(email, orgid, certification, staffid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.PostaddOilStaffSuccess(baseBean);

                }
            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostgetOilStaff(String email) {

        // A null JymanagerinfoModel is dropped silently, and the view receives neither a success
        // call nor an error call.
        mainService.PostgetOilStaff(email, new ComResultListener<JymanagerinfoModel>(mView) {
            @Override
            public void success(JymanagerinfoModel jymanagerinfoModel) {
                if (jymanagerinfoModel != null) {
                    mView.PostgetOilStaffSuccess(jymanagerinfoModel);
                }
            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }
}
