/*
 * Loads a list through MainService with a url and two strings, and passes a non-null
 * YfxmjdListModel to the view's yanfabug_getsubprocesspcSuccess. The call is asynchronous and
 * returns before any result.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YfxmjdListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YfxmjdlistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YfxmjdlistPresenter implements YfxmjdlistContract.YfxmjdlistPresenter{

    private YfxmjdlistContract.YfxmjdlistView mView;
    private MainService mainService;

    public YfxmjdlistPresenter(YfxmjdlistContract.YfxmjdlistView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void yanfabug_getsubprocesspc(String url, String post, String meg) {
        // The three strings are handed to the service unchanged, in the order received.
        mainService.yanfabug_getsubprocesspc(url, post, meg,new ComResultListener<YfxmjdListModel>(mView) {
            @Override
            public void success(YfxmjdListModel messageEvent) {
                // On a null result the view gets no success call from this code.
                if (messageEvent != null) {
                    mView.yanfabug_getsubprocesspcSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                // Error path: base handling, which toasts the message as received, then hide
                // progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
