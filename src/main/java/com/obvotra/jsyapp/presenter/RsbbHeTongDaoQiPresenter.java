/*
 * Requests one company's RsbbHeTongDaoQiModel through MainService and reports it to its view. The
 * view is both the callback target and the argument to MainService and to the listener, so every
 * path of the request reports to the same object. start is empty, so nothing is fetched until the
 * view calls gethetongover itself.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.RsbbHeTongDaoQiModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RsbbHeTongDaoQiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RsbbHeTongDaoQiPresenter implements RsbbHeTongDaoQiContract.RsbbHeTongDaoQiPresenter {
    private RsbbHeTongDaoQiContract.RsbbHeTongDaoQiView mView;
    private MainService mainService;
    public RsbbHeTongDaoQiPresenter(RsbbHeTongDaoQiContract.RsbbHeTongDaoQiView view){
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void gethetongover(String companyId) {

        mainService.gethetongover(companyId, new ComResultListener<RsbbHeTongDaoQiModel>(mView) {
            @Override
            public void success(RsbbHeTongDaoQiModel daiDaLiuModel) {
                // Only a non-null model reaches gethetongoverSuccess; a null one is ignored
                // without hiding progress.
                if (daiDaLiuModel != null){
                    mView.gethetongoverSuccess(daiDaLiuModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // The shared handling in ComResultListener runs first and toasts the server
                // message. Only then does this screen hide progress.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
