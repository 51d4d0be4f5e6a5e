/*
 * Asks MainService for the ZlkGzOrLcModel matching a company id, type and keyword and passes a
 * non-null result to getZlkGetGzSuccess. The keyword and type go through unchanged, so any
 * filtering is left to the service; on error the base listener runs before hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZlkGzOrLcModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RulesAndRegulationsContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RulesAndRegulationsPresenter implements RulesAndRegulationsContract.RulesAndRegulationsPresenter {
    private RulesAndRegulationsContract.RulesAndRegulationsView mView;
    private MainService mainService;
    public RulesAndRegulationsPresenter(RulesAndRegulationsContract.RulesAndRegulationsView view){
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getZlkGetGz(String Companyid, String type, String keyword) {

        mainService.getZlkGetGz(Companyid, type, keyword, new ComResultListener<ZlkGzOrLcModel>(mView) {
            @Override
            public void success(ZlkGzOrLcModel daiDaLiuModel) {
                // When the result is null, neither getZlkGetGzSuccess nor hideProgress is called.
                if (daiDaLiuModel != null){
                    mView.getZlkGetGzSuccess(daiDaLiuModel);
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
