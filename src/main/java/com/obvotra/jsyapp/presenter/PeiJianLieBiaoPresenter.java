/*
 * Loads a paged part list, or searches parts by number, through MainServiceQy rather than
 * MainService, and sends either result to the same GetPartListSuccess callback. Because both paths
 * share one callback and one model type, the view has to track which request it made to tell a
 * full list from a search result. The service field is final and set once from the view. Errors
 * run the base listener, then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.PartListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.PeiJianLieBiaoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PeiJianLieBiaoPresenter implements PeiJianLieBiaoContract.PeiJianLieBiaoPresenter {

    private PeiJianLieBiaoContract.PeiJianLieBiaoView mView;
    private final MainServiceQy mainService;

    public PeiJianLieBiaoPresenter(PeiJianLieBiaoContract.PeiJianLieBiaoView view) {
        this.mView = view;
        this.mainService = new MainServiceQy(view);
    }

    @Override
    public void postGetPartList(String token, String page) {
        mainService.postGetPartList(token, page, new ComResultListener<PartListModel>(mView) {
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
        // Search adds the part number ahead of the page; the page string is forwarded unchanged.
        mainService.postSearchPart(token, partNumber, page, new ComResultListener<PartListModel>(mView) {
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
