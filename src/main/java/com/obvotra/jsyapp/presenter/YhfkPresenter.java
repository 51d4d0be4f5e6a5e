/*
 * Submits one entry through MainService with a url and a message string, and gives a non-null
 * BaseBean answer to the view's addyonghufankuiSuccess. The answer arrives asynchronously.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YhfkContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YhfkPresenter implements YhfkContract.YhfkPresenter {

    private YhfkContract.YhfkView mView;
    private MainService mainService;

    public YhfkPresenter(YhfkContract.YhfkView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void postaddyonghufankui(String url, String msg) {
        // url and msg go to the service unchanged; nothing here checks them.
        mainService.postaddyonghufankui(url, msg,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean messageEvent) {
                // Only a non-null answer produces the success call.
                if (messageEvent != null) {
                    mView.addyonghufankuiSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base handling first, showing the message, then hide progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
