/*
 * Loads one record by id and submits an update for it, sending each request through MainServiceQy
 * and handing results back to the view. Both requests are asynchronous: each method returns at
 * once, and the anonymous ComResultListener later calls success or error. A non-null result goes
 * to the matching success method on the view. A null result produces no call from this presenter.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XxbxZiChanDetailModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.XxbxZiChanUpdateContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XxbxZiChanUpdatePresenter implements XxbxZiChanUpdateContract.XxbxZiChanUpdatePresenter {
    private XxbxZiChanUpdateContract.XxbxZiChanUpdateView mView;
    private MainServiceQy mainService;

    public XxbxZiChanUpdatePresenter(XxbxZiChanUpdateContract.XxbxZiChanUpdateView view) {
        mView = view;
        // The service is built once, with the same view, and every request from this presenter
        // goes through this one instance.
        mainService = new MainServiceQy(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void xxbxZiChanDetail(String id) {
        mainService.xxbxZiChanDetail(id, new ComResultListener<XxbxZiChanDetailModel>(mView) {
            @Override
            public void success(XxbxZiChanDetailModel xxbxZiChanDetailModel) {
                // A null model is dropped, so on that path the view gets neither a success call
                // nor a hideProgress call from this code.
                if (xxbxZiChanDetailModel != null) {
                    mView.xxbxZiChanDetailSuccess(xxbxZiChanDetailModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base error handling runs first and toasts the message as received. Then the view
                // hides progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void xxbxZiChanUpdate(String id, String msg) {
        mainService.xxbxZiChanUpdate(id, msg, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // The update answer is a plain BaseBean, and only a non-null one reaches
                // xxbxZiChanUpdateSuccess.
                if (baseBean != null) {
                    mView.xxbxZiChanUpdateSuccess(baseBean);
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
