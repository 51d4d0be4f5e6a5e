/*
 * Fetches a record list for a userId and organId pair through MainService and gives it to the
 * view. The result arrives in an anonymous ComResultListener created with the view. A non-null
 * model goes to getZBRecordSuccess. An error ends with hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZbrecordModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.CkliusuiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class CkliusuiPresenter implements CkliusuiContract.CkliusuiPresenter{

    private CkliusuiContract.CkliusuiView mView;
    private MainService mainService;


    public CkliusuiPresenter(CkliusuiContract.CkliusuiView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void getZBRecord(String userId, String organId) {
        // The view also went to the service in the constructor, so both sides of the request share
        // it.
        mainService.getZBRecord(userId, organId, new ComResultListener<ZbrecordModel>(mView) {
            @Override
            public void success(ZbrecordModel zbrecordModel) {
                // When the model is null nothing is sent to the view, and progress is not hidden
                // by this code.
                if (zbrecordModel != null) {
                    mView.getZBRecordSuccess(zbrecordModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // The base listener handles the error first and shows the message. Then progress
                // is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
