/*
 * Posts a request through MainService with a url and a message string, and passes a non-null
 * MsgModel result to the view's YiDuListSuccess. The answer arrives asynchronously.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.MsgModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YiDuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YiDuPresenter implements YiDuContract.YiDuPresenter{

    private YiDuContract.YiDuView mView;
    private MainService mainService;

    public YiDuPresenter(YiDuContract.YiDuView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void postYiduMsg(String url, String msg) {
        mainService.postYiduMsg(url, msg,new ComResultListener<MsgModel>(mView) {
            @Override
            public void success(MsgModel MsgModel) {
                // A null result is dropped without a view call.
                if (MsgModel != null) {
                    mView.YiDuListSuccess(MsgModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base error handling and its toast first, then hide progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
