/*
 * Presenter for a create form: getArealist loads an AreaBean for the fixed argument "0", and
 * appaddQiye submits a filled AddOrganBody. Both go through MainService with a listener bound to
 * the view and forward a non-null result to the matching success callback. On failure each runs
 * the base error handling and then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.AddOrganBody;
import com.obvotra.jsyapp.bean.AreaBean;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.NewCreateQiYeContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class NewCreateQiYePresenter implements NewCreateQiYeContract.NewCreateQiYePresenter {

    private NewCreateQiYeContract.NewCreateQiYeView mView;
    private MainService mainService;

    public NewCreateQiYePresenter(NewCreateQiYeContract.NewCreateQiYeView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }


    @Override
    public void getArealist() {
        // The argument is hard-coded, so every call asks for the same list; the view cannot pass
        // another value through this method.
        mainService.getArealist("0", new ComResultListener<AreaBean>(mView) {
            @Override
            public void success(AreaBean bean) {
                if (bean != null) {
                    mView.getArealistSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // Base handling first, toasting the error, then hide progress.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void appaddQiye(AddOrganBody addOrganBody) {
        // The body object is passed as given; this presenter does not check its fields.
        mainService.appaddQiye(addOrganBody, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.appaddQiyeSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }
}
