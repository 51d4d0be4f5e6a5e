/*
 * Asks MainService for the app classification under a given classify id and hands a non-null
 * ShykflModel to the view. On failure, the base ComResultListener handling runs before the view's
 * progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ShykflModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.SanhuiyikeContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class SanhuiyikePresenter implements SanhuiyikeContract.SanhuiyikePresenter {
    private SanhuiyikeContract.SanhuiyikeView mView;
    private MainService mainService;
    public SanhuiyikePresenter(SanhuiyikeContract.SanhuiyikeView mView){
        this.mView=mView;
        // The view is passed on to the service, so one view object both drives requests and
        // receives their results.
        this.mainService=new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void getAppClassify(String classifyId) {
        mainService.getAppClassify(classifyId, new ComResultListener<ShykflModel>(mView) {
            @Override
            public void success(ShykflModel shykflModel) {
                // A null result is dropped without any view callback, and this presenter leaves
                // progress untouched in that case.
                if(shykflModel!=null) {
                    mView.getAppClassifySuccess(shykflModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling runs first and shows the server message, then progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
