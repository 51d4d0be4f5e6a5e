/*
 * Handles detail loading, read marking, OilUpdBody upload and agreement requests for one view, all
 * through the MainService built from that view. Every request has its own listener: a non-null
 * model goes to the success method matching that request, and a null one is dropped. The requests
 * share only mView and mainService, so this class imposes no order among them.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiayoudetailModel;
import com.obvotra.jsyapp.bean.OilUpdBody;
import com.obvotra.jsyapp.bean.TongzhintoyModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiayouinfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiayouinfoPresenter implements JiayouinfoContract.JiayouinfoPresenter{
    private JiayouinfoContract.JiayouinfoView mView;
    private MainService mainService;

    public JiayouinfoPresenter(JiayouinfoContract.JiayouinfoView view) {
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void PostoilDetail(String id) {
        // The id is forwarded as given, and PostoilDetailSuccess receives only non-null models.
        mainService.PostoilDetail(id, new ComResultListener<JiayoudetailModel>(mView) {
            @Override
            public void success(JiayoudetailModel model) {
                if (model != null){
                    mView.PostoilDetailSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostInfoRead(String id) {
        // This request also takes only an id but returns a TongzhintoyModel rather than the detail
        // model. A null result calls nothing on the view.
        mainService.PostInfoRead(id, new ComResultListener<TongzhintoyModel>(mView) {
            @Override
            public void success(TongzhintoyModel model) {
                if (model != null){
                    mView.PostInfoReadSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void dooiloverup(OilUpdBody body) {
        // The OilUpdBody is passed on to MainService as is; nothing here reads or checks its
        // fields.
        mainService.dooiloverup(body, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null){
                    mView.dooiloverupSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostoilAgree(String id, String oilAgree, String result) {
        // id, oilAgree and result are forwarded in that order. A null BaseBean means
        // PostoilAgreeSuccess is not called.
        mainService.PostoilAgree(id, oilAgree, result, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null){
                    mView.PostoilAgreeSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // All four calls share this path: base handling, which shows msg, then hide
                // progress.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
