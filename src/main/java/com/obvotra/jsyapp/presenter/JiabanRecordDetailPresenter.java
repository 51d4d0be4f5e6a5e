/*
 * Fetches one JiabanrecordDetailModel by id through MainService and passes it to the view when the
 * response is non-null. The constructor wires both MainService and the listener to the same view.
 * Because start() does nothing, getjiabandetail is the only entry point.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.JiabanrecordDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiabanRecordDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiabanRecordDetailPresenter implements JiabanRecordDetailContract.JiabanRecordDetailPresenter {
    private JiabanRecordDetailContract.JiabanRecordDetailView mView;

    private MainService mainService;

    public JiabanRecordDetailPresenter(JiabanRecordDetailContract.JiabanRecordDetailView view){
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void getjiabandetail(String id) {
        // The id goes to MainService as given. A null model triggers no view callback, so
        // getjiabandetailSuccess never receives null.
        mainService.getjiabandetail(id, new ComResultListener<JiabanrecordDetailModel>(mView) {
            @Override
            public void success(JiabanrecordDetailModel model) {
                if (model != null){
                    mView.getjiabandetailSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // Base handling first, showing msg, then progress is hidden.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
