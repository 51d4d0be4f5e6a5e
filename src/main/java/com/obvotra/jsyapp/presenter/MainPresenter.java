/*
 * Presenter for the main screen that runs three independent requests: unread counts for a user, an
 * edition record for a types string, and the upload of a token with a user id and device type.
 * Each method passes its arguments to MainService with a listener bound to the view and forwards a
 * non-null result to its matching success callback. A failure in any of the three runs the base
 * error handling and then hides progress, with no request-specific error callback.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BanBenModel;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.MainContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class MainPresenter implements MainContract.MainPresenter {

    /**
     * Receives all three results; the same view is also given to MainService and to each listener.
     */
    private MainContract.MainView mView;
    private MainService mainService;

    public MainPresenter(MainContract.MainView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void GetAllUnreadCounts(String userId) {
        // No result is kept here; each success goes straight to the view, so a repeat call simply
        // asks the service again.
        mainService.GetAllUnreadCounts(userId, new ComResultListener<TongzhiweiduModel>(mView) {
            @Override
            public void success(TongzhiweiduModel bean) {
                if (bean != null) {
                    mView.GetAllUnreadCountsSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // Base handling and its toast first, then hide progress.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getEdition(String types) {
        // The types string is passed through unchanged.
        mainService.getEdition(types, new ComResultListener<BanBenModel>(mView) {
            @Override
            public void success(BanBenModel bean) {
                if (bean != null) {
                    mView.getEditionSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostAddTuisongtoken(String token, String userId, String deviceType) {
        mainService.PostAddTuisongtoken(token, userId, deviceType, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.PostAddTuisongtokenSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // A failed token upload still toasts the error and hides progress, like the
                // screen's other requests.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }
}
