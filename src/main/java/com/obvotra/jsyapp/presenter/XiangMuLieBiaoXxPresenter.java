/*
 * Loads a services list through the xx-prefixed methods of MainServiceQy, either by keyword or by
 * keyword plus a search keyword. Both paths deliver a ServicesListModel to GetServicesListSuccess,
 * and errors run base handling before hiding progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ServicesListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.XiangMuLieBiaoXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XiangMuLieBiaoXxPresenter implements XiangMuLieBiaoXxContract.XiangMuLieBiaoXxPresenter {

    private XiangMuLieBiaoXxContract.XiangMuLieBiaoXxView mView;

    private MainServiceQy mainService;

    public XiangMuLieBiaoXxPresenter(XiangMuLieBiaoXxContract.XiangMuLieBiaoXxView  mView) {
        this.mView = mView;
        // The service is built from the view, the same object each listener below reports to.
        this.mainService = new MainServiceQy(mView);
    }

    @Override
    public void GetServicesList(String keyword) {
        // The contract method GetServicesList maps to xxGetServicesList on the service, so the
        // names differ between the contract and the service call.
        mainService.xxGetServicesList(keyword,new ComResultListener<ServicesListModel>(mView){
            @Override
            public void success(ServicesListModel mData) {
                // A null model gives no callback to the view.
                if (mData != null) {
                    mView.GetServicesListSuccess(mData);
                }
            }

            @Override
            public void error(int error, String message) {
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void GetServicesListSearch(String keyword,String pkeyword) {
        // Maps to xxGetServicesListSearch, passing both keywords unchanged and in the same order.
        mainService.xxGetServicesListSearch(keyword, pkeyword, new ComResultListener<ServicesListModel>(mView) {

            @Override
            public void success(ServicesListModel mData) {
                // As with the plain list, the search result goes to GetServicesListSuccess, and a
                // null result is dropped.
                if (mData != null) {
                    mView.GetServicesListSuccess(mData);
                }
            }

            @Override
            public void error(int error, String message) {
                // Base handling and its toast first, then hide progress.
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
