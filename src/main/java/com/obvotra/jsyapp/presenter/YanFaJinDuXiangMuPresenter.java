/*
 * Fetches a report list through MainService with a url and two strings, and passes a non-null
 * YanFaXiangMuJinDuBean to the view's newgetappreportlistSuccess. The request is asynchronous, so
 * the method returns before the answer arrives.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YanFaXiangMuJinDuBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YanFaJinDuXiangMuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YanFaJinDuXiangMuPresenter implements YanFaJinDuXiangMuContract.YanFaJinDuXiangMuPresenter {

    private YanFaJinDuXiangMuContract.YanFaJinDuXiangMuView mView;
    private MainService mainService;

    public YanFaJinDuXiangMuPresenter(YanFaJinDuXiangMuContract.YanFaJinDuXiangMuView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    /**
     * start does no work; loading begins only when newgetappreportlist is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void newgetappreportlist(String url, String post, String meg) {
        mainService.newgetappreportlist(url, post, meg,new ComResultListener<YanFaXiangMuJinDuBean>(mView) {
            @Override
            public void success(YanFaXiangMuJinDuBean messageEvent) {
                // Null results are dropped, so nothing reaches the view on that path from here.
                if (messageEvent != null) {
                    mView.newgetappreportlistSuccess(messageEvent);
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
