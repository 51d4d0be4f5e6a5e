/*
 * Requests data for a fatherId and sonId pair through a MainService built from the view, and
 * delivers a non-null YuanGongGongZuoJinDuPersonBean to yanfabug_getreportuserchakanSuccess.
 * Errors go to the listener's base handling, then to hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YuanGongGongZuoJinDuPersonBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YuanGongGongZuoJinDuPersonContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YuanGongGongZuoJinDuPersonPresenter implements YuanGongGongZuoJinDuPersonContract.YuanGongGongZuoJinDuPersonPresenter {
    private YuanGongGongZuoJinDuPersonContract.YuanGongGongZuoJinDuPersonView mView;
    private MainService mainService;
    public YuanGongGongZuoJinDuPersonPresenter(YuanGongGongZuoJinDuPersonContract.YuanGongGongZuoJinDuPersonView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }


    @Override
    public void yanfabug_getreportuserchakan(String fatherId, String sonId) {
        // Both ids are passed to MainService unchanged, in the order fatherId then sonId.
        mainService.yanfabug_getreportuserchakan(fatherId, sonId, new ComResultListener<YuanGongGongZuoJinDuPersonBean>(mView) {
            @Override
            public void success(YuanGongGongZuoJinDuPersonBean bean) {
                // A null bean produces no view call, so this listener neither reports success nor
                // hides progress.
                if (bean != null) {
                    mView.yanfabug_getreportuserchakanSuccess(bean);
                }
            }
            @Override
            public void error(int code, String msg) {
                // Base handling first, toasting the server message, then progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    /**
     * start is empty; data is loaded only by calling yanfabug_getreportuserchakan.
     */
    @Override
    public void start() {

    }
}
