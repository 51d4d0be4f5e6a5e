/*
 * Loads a company profile for a company id and uploads a name and an ewm value for that company,
 * both through a MainService built around the view. Each method passes its arguments straight
 * through, together with a new ComResultListener bound to the same view, and answers the view only
 * through callbacks. A non-null result goes to the matching success callback, and an error hides
 * progress once the listener's own error handling has run.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.OrganInfoModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.OrganInfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class OrganInfoPresenter implements OrganInfoContract.OrganInfoPresenter{
    private OrganInfoContract.OrganInfoView mView;
    private MainService mainService;

    public OrganInfoPresenter(OrganInfoContract.OrganInfoView mView) {
        this.mView = mView;
        // The same view object is handed to MainService here and to every listener below, so
        // requests and their callbacks report to one view.
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getCompanyProfile(String companyId) {
        mainService.getCompanyProfile(companyId, new ComResultListener<OrganInfoModel>(mView) {
            @Override
            public void success(OrganInfoModel mData) {
                // A null result is dropped silently: no success callback runs and this presenter
                // does not hide progress in that case.
                if(mData != null)
                    mView.getCompanyProfileSuccess(mData);
            }

            @Override
            public void error(int code, String msg) {
                // Base handling runs first and shows the message, then the progress indicator is
                // hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void upCompanyProfile(String companyId, String name, String ewm) {
        // name and ewm are forwarded unchanged; nothing here checks them for null or empty values.
        mainService.upCompanyProfile(companyId, name, ewm, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean mData) {
                if(mData != null)
                    mView.upCompanyProfileSuccess(mData);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
