/*
 * Loads a services list through MainServiceQy, either by one keyword or by a keyword plus a second
 * search keyword. Both requests report to the same GetServicesListSuccess, so the callback alone
 * does not tell the view which request produced the data. Errors run base listener handling, then
 * hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ServicesListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.XiangMuLieBiaoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XiangMuLieBiaoPresenter implements XiangMuLieBiaoContract.XiangMuLieBiaoPresenter {

    private XiangMuLieBiaoContract.XiangMuLieBiaoView mView;

    /**
     * Final, so both list requests share the one service created in the constructor.
     */
    private final MainServiceQy mainService;

    public XiangMuLieBiaoPresenter(XiangMuLieBiaoContract.XiangMuLieBiaoView  mView) {
        this.mView = mView;
        this.mainService = new MainServiceQy(mView);
    }

    @Override
    public void GetServicesList(String keyword) {
        // A null or empty keyword is passed through as is; this presenter adds no default.
        mainService.GetServicesList(keyword,new ComResultListener<ServicesListModel>(mView){
            @Override
            public void success(ServicesListModel mData) {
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
        // The only extra input over GetServicesList is pkeyword; the result type and view callback
        // are the same.
        mainService.GetServicesListSearch(keyword, pkeyword, new ComResultListener<ServicesListModel>(mView) {

            @Override
            public void success(ServicesListModel mData) {
                // A null model produces no callback, so an earlier list stays on screen.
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
