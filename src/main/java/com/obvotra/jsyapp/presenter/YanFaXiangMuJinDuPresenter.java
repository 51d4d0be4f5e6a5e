/*
 * Fetches a report list through MainService with a url and one string, and gives a non-null
 * YanFaXiangMuJinDuBean to the view's yanfabug_getappreportlistSuccess. The answer arrives
 * asynchronously through a ComResultListener built around the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YanFaXiangMuJinDuBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YanFaXiangMuJinDuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YanFaXiangMuJinDuPresenter implements YanFaXiangMuJinDuContract.YanFaXiangMuJinDuPresenter {

    private YanFaXiangMuJinDuContract.YanFaXiangMuJinDuView mView;
    private MainService mainService;

    public YanFaXiangMuJinDuPresenter(YanFaXiangMuJinDuContract.YanFaXiangMuJinDuView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void yanfabug_getappreportlist(String url, String post) {
        // This request takes one string fewer than newgetappreportlist but parses into the same
        // YanFaXiangMuJinDuBean type.
        mainService.yanfabug_getappreportlist(url, post,new ComResultListener<YanFaXiangMuJinDuBean>(mView) {
            @Override
            public void success(YanFaXiangMuJinDuBean messageEvent) {
                // A null bean is not passed on, and no view call is made for it here.
                if (messageEvent != null) {
                    mView.yanfabug_getappreportlistSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base error handling, which toasts the message, runs before the view hides
                // progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
