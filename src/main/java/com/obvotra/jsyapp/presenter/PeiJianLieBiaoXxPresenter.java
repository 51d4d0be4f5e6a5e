/*
 * Follows the same list-and-search flow as the plain part-list presenter, but each method calls
 * the xx-prefixed MainServiceQy variant while keeping the unprefixed presenter method names. Both
 * requests deliver a PartListModel to GetPartListSuccess, so the view cannot tell them apart by
 * callback alone. The final service field is built once from the view. On error the base listener
 * runs first, then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.PartListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.PeiJianLieBiaoXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PeiJianLieBiaoXxPresenter implements PeiJianLieBiaoXxContract.PeiJianLieBiaoXxPresenter {

    private PeiJianLieBiaoXxContract.PeiJianLieBiaoXxView mView;
    private final MainServiceQy mainService;

    public PeiJianLieBiaoXxPresenter(PeiJianLieBiaoXxContract.PeiJianLieBiaoXxView view) {
        this.mView = view;
        this.mainService = new MainServiceQy(view);
    }

    @Override
    public void postGetPartList(String token, String page) {
        // The presenter name and the service name differ by the xx prefix here, so anyone looking
        // for the service method must search for the prefixed name.
        mainService.xxpostGetPartList(token, page, new ComResultListener<PartListModel>(mView) {
            @Override
            public void success(PartListModel baseBean) {
                if (baseBean != null) {
                    mView.GetPartListSuccess(baseBean);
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
    public void start() {

    }

    @Override
    public void postSearchPart(String token, String partNumber, String page) {
        mainService.xxpostSearchPart(token, partNumber, page, new ComResultListener<PartListModel>(mView) {
            @Override
            public void success(PartListModel baseBean) {
                if (baseBean != null) {
                    mView.GetPartListSuccess(baseBean);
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
