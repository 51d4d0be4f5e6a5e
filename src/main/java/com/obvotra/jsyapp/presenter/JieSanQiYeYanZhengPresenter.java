/*
 * Sends two requests for the view. The first takes orgid, types and btoken, and its BaseBean reply
 * goes to jsydojsyogoverSuccess. The second is keyed by adminid, and its reply goes to
 * jsygiveogovermsgSuccess. Results are forwarded only when non-null, and the presenter holds no
 * state beyond the view and the service built from it in the constructor.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JieSanQiYeYanZhengContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JieSanQiYeYanZhengPresenter implements JieSanQiYeYanZhengContract.JieSanQiYeYanZhengPresenter {

    private JieSanQiYeYanZhengContract.JieSanQiYeYanZhengView mView;
    private MainService mainService;

    public JieSanQiYeYanZhengPresenter(JieSanQiYeYanZhengContract.JieSanQiYeYanZhengView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void jsydojsyogover(String orgid, String types, String btoken) {
        // All three strings reach the service unchanged and unchecked, so the caller must supply
        // btoken itself.
        mainService.jsydojsyogover(orgid, types, btoken, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.jsydojsyogoverSuccess(baseBean);

                }
            }

            // Here the base handling runs first, then msg goes to the view's own error callback,
            // and progress is hidden last. The view's error handler therefore runs while progress
            // is still showing.
            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.jsydojsyogoverError(msg);
                mView.hideProgress();
            }
        });


    }

    @Override
    public void jsygiveogovermsg(String adminid) {

        mainService.jsygiveogovermsg(adminid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.jsygiveogovermsgSuccess(baseBean);
                }

            }

            @Override
            public void error(int status, String msg) {
                // The toast, shown by super.error, comes before progress is hidden, as in most
                // presenters here.
                super.error(status, msg);
                mView.hideProgress();
            }
        });


    }
}
