/*
 * Requests one record's details through MainService by url and hands a non-null YslwjlDetailModel
 * to the view's getPayRecordDetailSuccess. The answer arrives later through a ComResultListener
 * built around the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YslwjlDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YflwjldetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YflwjldetailPresenter implements YflwjldetailContract.YflwjldetailPresenter {

    private YflwjldetailContract.YflwjldetailView mView;
    private MainService mainService;

    public YflwjldetailPresenter(YflwjldetailContract.YflwjldetailView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getPayRecordDetail(String url) {
        // The url is the only input; it reaches the service unchanged.
        mainService.getPayRecordDetail(url,new ComResultListener<YslwjlDetailModel>(mView) {
            @Override
            public void success(YslwjlDetailModel messageEvent) {
                // A null model is dropped with no view call from this presenter.
                if (messageEvent != null) {
                    mView.getPayRecordDetailSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base error handling runs first and shows the message, then the view hides
                // progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
