/*
 * Fetches the RsbbYuanGongXinZiModel for a company, department and user name through MainService
 * and passes it to the view's getbumenuserlistSuccess. The three strings are handed on unchanged
 * and unchecked, so empty or null values go to the service as they are.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.RsbbYuanGongXinZiModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RsbbShiFaXinZiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RsbbShiFaXinZiPresenter implements RsbbShiFaXinZiContract.RsbbShiFaXinZiPresenter {
    private RsbbShiFaXinZiContract.RsbbShiFaXinZiView mView;
    private MainService mainService;
    public RsbbShiFaXinZiPresenter(RsbbShiFaXinZiContract.RsbbShiFaXinZiView view){
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getbumenuserlist(String companyId, String departmentId, String username) {

        mainService.getbumenuserlist(companyId, departmentId,username, new ComResultListener<RsbbYuanGongXinZiModel>(mView) {
            @Override
            public void success(RsbbYuanGongXinZiModel daiDaLiuModel) {
                // A null result produces no view call, and success does not hide progress itself,
                // unlike error.
                if (daiDaLiuModel != null){
                    mView.getbumenuserlistSuccess(daiDaLiuModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
