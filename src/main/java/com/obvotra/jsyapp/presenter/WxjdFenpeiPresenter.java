/*
 * Uses MainServiceQy for two calls. PostFindwxUser fetches a WxLieBiaoModel filtered by a type
 * string. PostBinding sends a userid, an ids string and an isbending string. The presenter stores
 * nothing from the first reply, so the view must supply the ids for PostBinding itself.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.WxjdFenpeiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxjdFenpeiPresenter implements WxjdFenpeiContract.WxjdFenpeiPresenter{

    private final MainServiceQy mainService;
    private WxjdFenpeiContract.WxjdFenpeiView mView;

    public WxjdFenpeiPresenter(WxjdFenpeiContract.WxjdFenpeiView view) {
        this.mView = view;
        mainService=new MainServiceQy(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostFindwxUser(String type) {
        mainService.PostFindwxUser(type,new ComResultListener<WxLieBiaoModel>(mView) {
            @Override
            public void success(WxLieBiaoModel wxLieBiaoModel) {
                if (wxLieBiaoModel != null)
                    mView.WxUserSuccess(wxLieBiaoModel);
            }


            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostBinding(String userid, String ids, String isbending) {
        // ids is one String, so several ids must already be combined by the caller. isbending is
        // passed as text, not as a boolean.
        mainService.PostBinding(userid,ids,isbending,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null)
                    mView.BindingSuccess(baseBean);
            }


            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }



}
