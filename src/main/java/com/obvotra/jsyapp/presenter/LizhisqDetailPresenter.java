/*
 * Presenter that loads one record's detail by id through MainService and passes a non-null result
 * to the view's getljdetailSuccess; a failure runs the base error handling and then hides the
 * view's progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.LiZhiDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.LizhisqDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class LizhisqDetailPresenter implements LizhisqDetailContract.LizhisqDetailPresenter {

    private LizhisqDetailContract.LizhisqDetailView mView;
    private MainService mainService;

    public LizhisqDetailPresenter(LizhisqDetailContract.LizhisqDetailView mView) {
        this.mView = mView;
        // The service and the listener both receive this view, which ties all request feedback to
        // this screen.
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void getljdetail(String id) {
        mainService.getljdetail(id, new ComResultListener<LiZhiDetailModel>(mView) {
            @Override
            public void success(LiZhiDetailModel bean) {
                // A null result produces no view call at all.
                if (bean != null) {
                    mView.getljdetailSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // Base handling first, toasting the message, then hide progress.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }


}
