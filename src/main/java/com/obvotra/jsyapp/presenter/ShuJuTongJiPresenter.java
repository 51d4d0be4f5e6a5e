/*
 * Requests a company's statistics list for a date given as separate year, month and day strings,
 * using MainServiceQy, and hands a non-null QiyeTongjiListModel to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.QiyeTongjiListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ShuJuTongJiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ShuJuTongJiPresenter implements ShuJuTongJiContract.ShuJuTongJiPresenter {
    private ShuJuTongJiContract.ShuJuTongJiView mView;
    private MainServiceQy mainServiceQy;

    public ShuJuTongJiPresenter(ShuJuTongJiContract.ShuJuTongJiView mView) {
        this.mView = mView;
        this.mainServiceQy = new MainServiceQy(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void qiyeTongjiList(String companyId, String year, String month, String day) {
        // The date parts are forwarded unchanged and are neither combined nor validated here, so
        // their format, such as whether month is zero-padded, is set by the caller.
        mainServiceQy.qiyeTongjiList(companyId, year, month, day, new ComResultListener<QiyeTongjiListModel>(mView) {
            @Override
            public void success(QiyeTongjiListModel qiyeTongjiListModel) {
                // A null model produces no callback.
                if (qiyeTongjiListModel != null) {
                    mView.qiyeTongjiListSuccess(qiyeTongjiListModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, message shown, then progress hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
