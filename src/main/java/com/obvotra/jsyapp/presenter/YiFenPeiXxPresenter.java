/*
 * Queries records through MainServiceQy with a url and three strings, and passes a non-null
 * BaoXiuJiLuGongChengBuModel to the view's Success method. The answer arrives asynchronously
 * through a ComResultListener built around the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaoXiuJiLuGongChengBuModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.YiFenPeiXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YiFenPeiXxPresenter implements YiFenPeiXxContract.YiFenPeiXxPresenter {
    private YiFenPeiXxContract.YiFenPeiXxView mView;
    private MainServiceQy mainService;

    public YiFenPeiXxPresenter(YiFenPeiXxContract.YiFenPeiXxView view) {
        mView = view;
        mainService = new MainServiceQy(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void GetQueryRecordCompany(String url, String msg, String post, String meg) {
        // GetQueryRecordCompany forwards to the service method xxGetQueryRecordCompany, with all
        // four strings unchanged and in order.
        mainService.xxGetQueryRecordCompany(url, msg, post, meg, new ComResultListener<BaoXiuJiLuGongChengBuModel>(mView) {
            @Override
            public void success(BaoXiuJiLuGongChengBuModel baoXiuJiLuGongChengBuModel) {
                // Only a non-null model reaches the view; a null one ends the callback with no
                // view call.
                if (baoXiuJiLuGongChengBuModel != null) {
                    mView.Success(baoXiuJiLuGongChengBuModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // Error order: base handling, which toasts the message, then hide progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
