/*
 * Fetches one record's detail by recordId through a MainService built from the view, then passes a
 * non-null YslwjlDetailModel to getRecordDetailSuccess. On error, base handling runs and the view
 * hides its progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YslwjlDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YslwjldetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YslwjldetailPresenter implements YslwjldetailContract.YslwjldetailPresenter {
    private YslwjldetailContract.YslwjldetailView mView;
    private MainService mainService;
    public YslwjldetailPresenter(YslwjldetailContract.YslwjldetailView view) {
        this.mView = view;
        this.mainService = new MainService(mView);
    }
    @Override
    public void getRecordDetail(String recordId) {
        mainService.getRecordDetail(recordId, new ComResultListener<YslwjlDetailModel>(mView) {
            @Override
            public void success(YslwjlDetailModel bean) {
                // If the model is null, the view is left untouched, including its progress
                // indicator.
                if (bean != null) {
                    mView.getRecordDetailSuccess(bean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // The base listener handles the error and shows msg before the view hides
                // progress.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    /**
     * start does nothing, so a caller must invoke getRecordDetail itself to load data.
     */
    @Override
    public void start() {

    }
}
