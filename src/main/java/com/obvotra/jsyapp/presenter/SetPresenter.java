/*
 * Wraps three independent MainService requests, each keyed by ids the caller supplies, and routes
 * a non-null BaseBean from each to its own success method on the view. The calls share only the
 * view and the single service built in the constructor, so they may be issued in any order and
 * none depends on another's result. The error paths differ in whether the base listener handling
 * runs.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.SetContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Serves three separate requests. The first two leave the error toast to super.error;
 * jsycheckuserlizhi hands the message to the view instead.
 */
public class SetPresenter implements SetContract.SetPresenter {
    private SetContract.SetView mView;
    private MainService mainService;
    public SetPresenter(SetContract.SetView mView){
        this.mView=mView;
        this.mainService=new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void postZhuxiao(String id) {
        // The id is passed straight through, and success reaches zhuxiaoSuccess only for a
        // non-null reply.
        mainService.postZhuxiao(id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if(baseBean!=null) {
                    mView.zhuxiaoSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // Here the toast, shown by super.error, comes before progress is hidden, as in the
                // other handlers that call super.error.
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostAddTuisongtoken(String puser_id, String reg_id, String dclx) {
        // The three strings go to the service in the order received.
        mainService.PostAddTuisongtoken(puser_id, reg_id, dclx, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if(baseBean!=null) {
                    mView.PostAddTuisongtokenSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void jsycheckuserlizhi(String userId) {
        mainService.jsycheckuserlizhi(userId, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if(baseBean!=null) {
                    mView.jsycheckuserlizhiSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Because super.error is skipped, the base listener behaviour on failure does not
                // happen for this request. The view decides what to do with msg, and the code
                // value is not used.
                mView.jsycheckuserlizhiError(msg);
                mView.hideProgress();
            }
        });
    }
}
