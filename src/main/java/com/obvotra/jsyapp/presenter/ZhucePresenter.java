/*
 * Handles user registration and verification code requests through MainService. PostGetCode sends
 * the phone number and passes a non-null BaseBean to PostGetCodeSuccess. PostUserzhuce sends
 * phone, password, code, name and invite code, and passes a non-null ZhuceModel to
 * PostUserzhuceSuccess. Each failure first runs the listener's base handling, and both flows end
 * by hiding the view's progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhuceModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ZhuceContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZhucePresenter implements ZhuceContract.ZhucePresenter {

    private ZhuceContract.ZhuceView mView;
    private MainService mainService;

    public ZhucePresenter(ZhuceContract.ZhuceView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }


    @Override
    public void PostUserzhuce(String getuserphone, String getuserpsd, String getusercode, String getusername, String getuseryqm) {
        // The five fields are forwarded as given, with no checks for blank phone, password or code
        // in this presenter; any validation happens in the view or on the server.
        mainService.PostUserzhuce(getuserphone, getuserpsd, getusercode, getusername, getuseryqm, new ComResultListener<ZhuceModel>(mView) {
            @Override
            public void success(ZhuceModel zhuceModel) {
                if (zhuceModel != null) {
                    mView.PostUserzhuceSuccess(zhuceModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                // Only registration failures call PostUserzhuceError, and it runs before the
                // progress indicator is hidden; code request failures only toast and hide it.
                mView.PostUserzhuceError();
                mView.hideProgress();
            }
        });

    }

    @Override
    public void PostGetCode(String getuserphone) {
        mainService.PostGetCode(getuserphone, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // A null reply makes no view call here, so the view gets neither the success
                // callback nor a hide-progress call from this branch.
                if (baseBean != null) {
                    mView.PostGetCodeSuccess(baseBean);

                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }


}
