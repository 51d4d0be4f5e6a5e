/*
 * Loads a sub-detail record by id via MainService and returns it to the view through an anonymous
 * ComResultListener. The listener is built with the same view the service received. On success a
 * non-null bean goes to newxtjcgcbgetgcbsubdetailSuccess. On error the base handling runs, then
 * hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.CkXiangmuHeSuanMingXiSpDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.CkXmhscbmxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class CkXmhscbmxPresenter implements CkXmhscbmxContract.CkXmhscbmxPresenter{

    private CkXmhscbmxContract.CkXmhscbmxView mView;
    private MainService mainService;


    public CkXmhscbmxPresenter(CkXmhscbmxContract.CkXmhscbmxView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void newxtjcgcbgetgcbsubdetail(String id) {
        // The id is forwarded untouched, so an empty or null id reaches the service as given.
        mainService.newxtjcgcbgetgcbsubdetail(id, new ComResultListener<CkXiangmuHeSuanMingXiSpDetailBean>(mView) {
            @Override
            public void success(CkXiangmuHeSuanMingXiSpDetailBean xiangmuHeSuanMingXiSpDetailBean) {
                // Null results are dropped here, with no success call and no hideProgress.
                if (xiangmuHeSuanMingXiSpDetailBean != null) {
                    mView.newxtjcgcbgetgcbsubdetailSuccess(xiangmuHeSuanMingXiSpDetailBean);
                }
            }
            @Override
            public void error(int code, String message) {
                // The base handler toasts the message, whatever the code. After it, the view
                // always hides progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
