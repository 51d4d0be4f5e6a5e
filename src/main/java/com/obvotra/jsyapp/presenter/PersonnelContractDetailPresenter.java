/*
 * Serves a contract-detail screen with two independent requests on one MainService: the contract
 * detail for a token and a signature image. Each request has its own listener and its own success
 * callback, so the two can be issued in any order and answer separately. A null model on success
 * is ignored; on error the base listener runs, then progress is hidden, whichever request failed.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.QianZiModel;
import com.obvotra.jsyapp.bean.ZlkHeTongDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.PersonnelContractDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PersonnelContractDetailPresenter implements PersonnelContractDetailContract.PersonnelContractDetailPresenter {

    private PersonnelContractDetailContract.PersonnelContractDetailView mView;
    private MainService mainService;

    public PersonnelContractDetailPresenter(PersonnelContractDetailContract.PersonnelContractDetailView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getZlkHeTongDetail(String token) {
        mainService.getZlkHeTongDetail(token, new ComResultListener<ZlkHeTongDetailModel>(mView) {
            @Override
            public void success(ZlkHeTongDetailModel baseBean) {
                // A null detail model means no view call from here.
                if (baseBean != null) {
                    mView.getZlkHeTongDetailSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // Base handling and its toast first, then hide progress.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getShouqianzi(String token) {
        // getShouqianzi is served by jsyappgetqianziimg; the names do not match, and the
        // QianZiModel result goes to getShouqianziSuccess.
        mainService.jsyappgetqianziimg(token, new ComResultListener<QianZiModel>(mView) {
            @Override
            public void success(QianZiModel baseBean) {
                if (baseBean != null) {
                    mView.getShouqianziSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });

    }

}
