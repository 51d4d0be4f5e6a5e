/*
 * Loads the RsbbShiFaXinZiModel for one company and department through MainService and reports it
 * through getbumenshifamsgSuccess. start is empty, so the request runs only when the view calls
 * getbumenshifamsg, and each call creates a fresh listener.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.RsbbShiFaXinZiModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RsbbXinZiBaoBiaoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RsbbXinZiBaoBiaoPresenter implements RsbbXinZiBaoBiaoContract.RsbbXinZiBaoBiaoPresenter {
    private RsbbXinZiBaoBiaoContract.RsbbXinZiBaoBiaoView mView;
    private MainService mainService;
    public RsbbXinZiBaoBiaoPresenter(RsbbXinZiBaoBiaoContract.RsbbXinZiBaoBiaoView view){
        mView = view;
        // The view given here is stored and also passed to MainService; the presenter keeps no
        // other state.
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getbumenshifamsg(String companyId, String departmentId) {

        mainService.getbumenshifamsg(companyId, departmentId, new ComResultListener<RsbbShiFaXinZiModel>(mView) {
            @Override
            public void success(RsbbShiFaXinZiModel daiDaLiuModel) {
                // Null results are skipped, leaving the view without a success or hideProgress
                // call.
                if (daiDaLiuModel != null){
                    mView.getbumenshifamsgSuccess(daiDaLiuModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // The base handler runs before this screen's own cleanup, so hideProgress comes
                // after whatever ComResultListener does, including the toast.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
