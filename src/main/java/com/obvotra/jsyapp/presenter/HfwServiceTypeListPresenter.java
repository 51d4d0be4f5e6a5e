/*
 * Calls getServiceType on MainService with typeid and passes a non-null HfwfuwuTypeModel to
 * getServiceTypeSuccess. Errors go through the base listener before the view hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.HfwfuwuTypeModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwServiceTypeListContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwServiceTypeListPresenter implements HfwServiceTypeListContract.HfwServiceTypeListPresenter {
    private HfwServiceTypeListContract.HfwServiceTypeListView mView;
    private MainService mainService;

    public HfwServiceTypeListPresenter(HfwServiceTypeListContract.HfwServiceTypeListView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void getServiceType(String typeid) {
        // typeid is sent unchanged. This presenter does no validation, so an empty or null id
        // reaches the service as is.
        mainService.getServiceType(typeid, new ComResultListener<HfwfuwuTypeModel>(mView) {
            @Override
            public void success(HfwfuwuTypeModel bean) {
                // A null bean reaches no view method, so hideProgress is not called for it here.
                if (bean != null) {
                    mView.getServiceTypeSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                // The base handler runs first and shows errMsg as a toast, then progress is
                // hidden.
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
