/*
 * Lists WeChat users for a token and binds one by wxid and unionid, both through MainServiceQy.
 * Each non-null result goes to its own view callback. On error the base listener runs, then
 * progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ChooseWxActivityContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ChooseWxActivityPresenter implements ChooseWxActivityContract.ChooseWxActivityPresenter{
    private ChooseWxActivityContract.ChooseWxActivityView mView;
    /**
     * Final, unlike the service field in the other presenters. It is assigned once in the
     * constructor and never replaced.
     */
    private final MainServiceQy mainService;

    public ChooseWxActivityPresenter(ChooseWxActivityContract.ChooseWxActivityView mView) {
        this.mView = mView;
        mainService = new MainServiceQy(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostFindwxUser(String token) {
        // The list goes to WxUserSuccess. That callback's name does not follow the request's name,
        // so search by it when tracing this flow.
        mainService.PostFindwxUser(token, new ComResultListener<WxLieBiaoModel>(mView){
            @Override
            public void success(WxLieBiaoModel wxLieBiaoModel) {
                if (null != wxLieBiaoModel){
                    mView.WxUserSuccess(wxLieBiaoModel);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostBinding(String token, String wxid, String unionid) {
        // wxid and unionid are forwarded as given. The BaseBean from the bind goes to
        // BindingSuccess.
        mainService.PostBinding(token, wxid, unionid, new ComResultListener<BaseBean>(mView){
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.BindingSuccess(baseBean);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
