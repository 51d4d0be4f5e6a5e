/*
 * Wraps three MainService requests. The first asks for a code for a phone. The second binds using
 * a uuid, a phone and a code. The third binds using only a uuid and a unionid. Both bind calls
 * return a LoginModel and report success through the same postBindOpenidSuccess, so the view
 * handles either path in one place. The code request replies with a BaseBean on its own success
 * method.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxLoginContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxLoginPresenter implements WxLoginContract.WxLoginPresenter {


    private WxLoginContract.WxLoginView mView;
    private MainService mainService;

    public WxLoginPresenter(WxLoginContract.WxLoginView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }


    @Override
    public void jsymobilebindwx(String uuid, String phone, String code) {

        // Sends the uuid, phone and code together. The presenter does not require PostGetCode to
        // have run first.
        mainService.jsymobilebindwx(uuid,phone,code, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel loginModel) {
                if (loginModel != null)
                    mView.postBindOpenidSuccess(loginModel);
            }



            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                // Here the toast, shown by super.error, comes before progress is hidden, as in the
                // other presenters.
                mView.hideProgress();
            }

        });

    }

    @Override
    public void jsyonekeybindwx(String uuid, String unionid) {
        // Needs no phone or code, only uuid and unionid, yet it lands on the same success method
        // as jsymobilebindwx.
        mainService.jsyonekeybindwx(uuid,unionid, new ComResultListener<LoginModel>(mView) {
            @Override
            public void success(LoginModel loginModel) {
                if (loginModel != null)
                    mView.postBindOpenidSuccess(loginModel);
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
        // Calls MainService.PostGetCode, whereas WangjiPwdPresenter maps its PostGetCode to
        // jsygetuppassCode. The reply goes to postCodeSuccess.
        mainService.PostGetCode(phone, new ComResultListener<BaseBean>(mView){
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null)
                    mView.postCodeSuccess(baseBean);
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }






}
