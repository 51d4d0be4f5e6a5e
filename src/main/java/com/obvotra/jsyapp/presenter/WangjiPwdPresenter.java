/*
 * Drives a two-step flow over one MainService. PostGetCode asks jsygetuppassCode for a code for a
 * phone number, and jsyapprepass then submits the phone, a passcode and a password. Both replies
 * are BaseBean and reach the view through separate success methods. The presenter does not enforce
 * that the code request comes first.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WangjiPwdContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WangjiPwdPresenter implements WangjiPwdContract.WangjiPwdPresenter{

    private MainService mainService;
    private WangjiPwdContract.WangjiPwdView mView;

    public WangjiPwdPresenter(WangjiPwdContract.WangjiPwdView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }



    @Override
    public void jsyapprepass(String phone, String passcode, String password) {
        // The three values pass through unchanged; no check of passcode is made here.
        mainService.jsyapprepass(phone,passcode,password,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null)
                    mView.jsyapprepassSuccess(baseBean);
            }


            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostGetCode(String phone) {
        // The contract method PostGetCode maps to MainService.jsygetuppassCode, not to a service
        // method of the same name.
        mainService.jsygetuppassCode(phone,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null)
                    mView.PostGetCodeSuccess(baseBean);
            }


            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
