/*
 * Loads a paged task list filtered by category, and the unread-count totals, each through
 * MainService with its own listener. The two requests are independent and report to separate
 * success callbacks, so they can run in either order. A null model is ignored; on error the base
 * listener handling runs, then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.RenwuModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RenwuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RenwuPresenter implements RenwuContract.RenwuPresenter {

    private RenwuContract.RenwuView mView;
    private MainService mainService;

    public RenwuPresenter(RenwuContract.RenwuView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getGzTaskList(String token, String currentPage, String category) {
        // The presenter method starts lowercase while the service's GetGzTaskList starts
        // uppercase; page and category are forwarded unchanged as strings.
        mainService.GetGzTaskList(token, currentPage, category, new ComResultListener<RenwuModel>(mView) {
            @Override
            public void success(RenwuModel baseBean) {
                if (baseBean != null) {
                    mView.gzTaskListSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // Base handling and its toast first, then hide progress.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void GetAllUnreadCounts(String token) {
        // Only the token is sent; the counts arrive in one TongzhiweiduModel.
        mainService.GetAllUnreadCounts(token, new ComResultListener<TongzhiweiduModel>(mView) {
            @Override
            public void success(TongzhiweiduModel shouyeModel) {
                if (shouyeModel != null) {
                    mView.GetAllUnreadCountsSuccess(shouyeModel);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }
}
