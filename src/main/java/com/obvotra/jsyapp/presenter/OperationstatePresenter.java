/*
 * Fetches one status model for the token through MainService and hands it to the view's
 * getJYStatusSuccess. The service is built once from the same view in the constructor. A null
 * success result is ignored, and an error runs the base listener handling before hiding progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.OperationstateModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.OperationstateContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class OperationstatePresenter implements OperationstateContract.OperationstatePresenter {

    private OperationstateContract.OperationstateView mView;
    private MainService mainService;

    public OperationstatePresenter(OperationstateContract.OperationstateView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getJYStatus(String token) {
        mainService.getJYStatus(token, new ComResultListener<OperationstateModel>(mView) {
            @Override
            public void success(OperationstateModel baseBean) {
                // Null results are dropped, so neither a success callback nor hideProgress comes
                // from this presenter.
                if (baseBean != null) {
                    mView.getJYStatusSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // Base handling first, showing the server's message, then hide progress.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
