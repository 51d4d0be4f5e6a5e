/*
 * Connects the view to two MainService calls: one loads a user's record as RuzhiDanganModel by
 * user_id, the other submits a RuzhiDanganAddModel and returns a BaseBean. Both handle results the
 * same way: a non-null result goes to the matching view callback and a null one is dropped. On
 * error, each runs the listener's default handling before hiding the view's progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RuzhiDanganAddModel;
import com.obvotra.jsyapp.bean.RuzhiDanganModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RuzhiDanganContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RuzhiDanganPresenter implements RuzhiDanganContract.RuzhiDanganPresenter {

    private RuzhiDanganContract.RuzhiDanganView mView;
    private MainService mainService;

    public RuzhiDanganPresenter(RuzhiDanganContract.RuzhiDanganView myView) {
        this.mView = myView;
        mainService = new MainService(myView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getuserdangan(String user_id) {
        // Progress is hidden here only on the error path; on success the view callback is the only
        // thing called.
        mainService.getuserdangan(user_id,new ComResultListener<RuzhiDanganModel>(mView) {
            @Override
            public void success(RuzhiDanganModel o) {
                if (o != null) {
                    mView.getuserdanganSuccess(o);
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
    public void userupdangan(RuzhiDanganAddModel ruzhiDanganAddModel) {
        // The whole add model is passed unchanged to MainService.
        mainService.userupdangan(ruzhiDanganAddModel, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean o) {
                if (o != null) {
                    mView.userupdanganSuccess(o);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
