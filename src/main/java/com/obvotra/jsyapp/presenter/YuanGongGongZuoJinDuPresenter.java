/*
 * Requests data for a fatherId and sonId pair through a MainService built from the view and
 * forwards a non-null YuanGongGongZuoJinDuBean to yanfabug_getreportuserjindupcSuccess. On error,
 * it runs base handling and then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YuanGongGongZuoJinDuBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YuanGongGongZuoJinDuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YuanGongGongZuoJinDuPresenter implements YuanGongGongZuoJinDuContract.YuanGongGongZuoJinDuPresenter {
    private YuanGongGongZuoJinDuContract.YuanGongGongZuoJinDuView mView;
    private MainService mainService;
    public YuanGongGongZuoJinDuPresenter(YuanGongGongZuoJinDuContract.YuanGongGongZuoJinDuView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void yanfabug_getreportuserjindupc(String fatherId, String sonId) {
        // The ids go to MainService as given, fatherId first.
        mainService.yanfabug_getreportuserjindupc(fatherId, sonId, new ComResultListener<YuanGongGongZuoJinDuBean>(mView) {
            @Override
            public void success(YuanGongGongZuoJinDuBean bean) {
                // A null bean is skipped, so the view gets neither a success call nor
                // hideProgress.
                if (bean != null) {
                    mView.yanfabug_getreportuserjindupcSuccess(bean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling, which shows msg, runs before the view hides progress.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    /**
     * start has no body, so the view must call yanfabug_getreportuserjindupc to load anything.
     */
    @Override
    public void start() {

    }
}
