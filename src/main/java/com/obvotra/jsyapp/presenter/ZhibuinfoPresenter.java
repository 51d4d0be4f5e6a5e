/*
 * Loads details for one branch by id: getBranchInfo forwards the id to MainService and passes a
 * non-null ZhibuxxModel to getBranchInfoSuccess. On failure the listener's base handling runs
 * before the view hides its progress. The view and both service objects are wired up in the
 * constructor, and start is empty.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZhibuxxModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ZhibuinfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZhibuinfoPresenter implements ZhibuinfoContract.ZhibuinfoPresenter {

    private ZhibuinfoContract.ZhibuinfoView mView;
    private MainServiceQy mainServiceQy;
    private MainService mainService;

    public ZhibuinfoPresenter(ZhibuinfoContract.ZhibuinfoView view) {
        mView = view;
        mainServiceQy = new MainServiceQy(mView);
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }


    @Override
    public void getBranchInfo(String id) {
        // The id goes on as given; there is no blank or null check here, so any such case is left
        // to the service and the server reply.
        mainService.getBranchInfo(id, new ComResultListener<ZhibuxxModel>(mView) {
            @Override
            public void success(ZhibuxxModel zhibuxxModel) {
                if (zhibuxxModel != null) {
                    mView.getBranchInfoSuccess(zhibuxxModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // On error the order is: base handler, which toasts the message, then hide the
                // progress indicator.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
