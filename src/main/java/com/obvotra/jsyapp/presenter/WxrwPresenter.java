/*
 * Serves a repairer's task screen with three independent requests through one MainService: the
 * filtered task list, one task's details by data code, and whether a task already has a review.
 * Each request gets its own ComResultListener tied to the view, non-null results go to the
 * matching view success method, and failures run base handling before hiding progress. The
 * presenter keeps no state between calls, so the requests can be made in any order.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxrwBean;
import com.obvotra.jsyapp.bean.WxrwinfoBean;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxrwContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxrwPresenter implements WxrwContract.WxrwPresenter {

    private WxrwContract.WxrwView mView;

    /**
     * Final, so every request from this presenter goes through the single service instance created
     * in the constructor.
     */
    private final MainService mainService;

    public WxrwPresenter(WxrwContract.WxrwView  mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void getRepairListForRepairer(String repairer, String state, String beginTime, String endTime, String key) {
        // The five filter strings are passed through unchanged; the presenter neither checks nor
        // parses the state or the time values.
        mainService.getRepairListForRepairer(repairer, state, beginTime, endTime, key, new ComResultListener<WxrwBean>(mView) {
            @Override
            public void success(WxrwBean model) {
                // A null model produces no callback, so the view gets neither a success call nor
                // hidden progress from this path.
                if (model != null) {
                    mView.getRepairListForRepairerSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                // Every error path in this class keeps this order: base listener handling, which
                // toasts the message, then hide progress.
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getRepairInfoForRepairer(String dataCode) {
        mainService.getRepairInfoForRepairer(dataCode, new ComResultListener<WxrwinfoBean>(mView) {
            @Override
            public void success(WxrwinfoBean model) {
                if (model != null) {
                    mView.getRepairInfoForRepairerSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void isHavingReview(String dataCode) {
        // Keyed by a data code just like the details request, but answered with a
        // WxrwisscfanganBean that reaches isHavingReviewSuccess.
        mainService.isHavingReview(dataCode, new ComResultListener<WxrwisscfanganBean>(mView) {
            @Override
            public void success(WxrwisscfanganBean model) {
                if (model != null) {
                    mView.isHavingReviewSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * No request is started here; the view triggers each one itself.
     */
    @Override
    public void start() {

    }
}
