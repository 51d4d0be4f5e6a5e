/*
 * Backs a detail view with two MainService calls: loading one record by order_id, and submitting a
 * state and noagress_mark for a user_id and id. The presenter keeps no loaded data, so the view
 * supplies every id on each call. Results come back only through a new ComResultListener for each
 * call, bound to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ShouHouInfoModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ShouHouInfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads one after-sales request and agrees to or refuses it.
 */
public class ShouHouInfoPresenter implements ShouHouInfoContract.ShouHouInfoPresenter {
    private ShouHouInfoContract.ShouHouInfoView mView;
    private MainService mainService;

    public ShouHouInfoPresenter(ShouHouInfoContract.ShouHouInfoView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwoggetshouhoudetail(String order_id) {
        mainService.hfwoggetshouhoudetail(order_id, new ComResultListener<ShouHouInfoModel>(mView) {
            @Override
            public void success(ShouHouInfoModel shouHouInfoModel) {
                // A null model leaves the view without a success callback.
                if (shouHouInfoModel != null) {
                    mView.hfwoggetshouhoudetailSuccess(shouHouInfoModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void hfwogdoshouhoudan(String user_id, String id, String state, String noagress_mark) {
        // Forwards the same four arguments to the same service call as JuJueShouHouPresenter does.
        mainService.hfwogdoshouhoudan(user_id, id, state, noagress_mark, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.hfwogdoshouhoudanSuccess(baseBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                // Base error handling runs before progress is hidden.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
