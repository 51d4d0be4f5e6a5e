/*
 * Loads one detail record by id through MainService and hands it to the view. The view is passed
 * to the service constructor and to the listener, so the request and the screen share it. A
 * non-null bean goes to newxtjcgetjinhuodetailSuccess. An error ends with hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.CkJinHuoDanDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.CkJinHuoDanDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class CkJinHuoDanDetailPresenter implements CkJinHuoDanDetailContract.CkJinHuoDanDetailPresenter{

    private CkJinHuoDanDetailContract.CkJinHuoDanDetailView mView;
    private MainService mainService;


    public CkJinHuoDanDetailPresenter(CkJinHuoDanDetailContract.CkJinHuoDanDetailView mView) {
        this.mView = mView;
        // The service is created once per presenter and kept for every later detail request.
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void newxtjcgetjinhuodetail(String id) {
        mainService.newxtjcgetjinhuodetail(id, new ComResultListener<CkJinHuoDanDetailBean>(mView) {
            @Override
            public void success(CkJinHuoDanDetailBean jinHuoDanDetailBean) {
                // A null bean produces no view callback at all, not even hideProgress.
                if (jinHuoDanDetailBean != null) {
                    mView.newxtjcgetjinhuodetailSuccess(jinHuoDanDetailBean);
                }
            }
            @Override
            public void error(int code, String message) {
                // Base error handling comes first and shows the server message, then progress is
                // hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
