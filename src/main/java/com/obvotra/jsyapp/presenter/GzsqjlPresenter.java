/*
 * Loads a page of application records and the unread counts for one user through MainService. Each
 * result is forwarded to the view only when non-null. On error, the base listener handling runs
 * and then progress is hidden. The two requests are independent and share only the view and the
 * service.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.GzsqjlModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.GzsqjiluContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class GzsqjlPresenter implements GzsqjiluContract.GzsqjlPresenter {

    private GzsqjiluContract.GzsqjiluView mView;
    private MainService mainService;

    public GzsqjlPresenter(GzsqjiluContract.GzsqjiluView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void GetGzApplyList(String userId, String page, String rows) {
        // page and rows stay strings and are not checked or computed here. For example, page "2"
        // with rows "10" reaches the service as exactly those two strings.
        mainService.GetGzApplyList(userId, page, rows, new ComResultListener<GzsqjlModel>(mView) {
            @Override
            public void success(GzsqjlModel gzsqjlModel) {
                if (gzsqjlModel != null){
                    mView.GetGzApplyListSuccess(gzsqjlModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void GetAllUnreadCounts(String userId) {
        // Takes the same userId as GetGzApplyList but returns a TongzhiweiduModel. Its callback is
        // separate, so the two results can arrive in either order.
        mainService.GetAllUnreadCounts(userId, new ComResultListener<TongzhiweiduModel>(mView) {
            @Override
            public void success(TongzhiweiduModel tongzhiweiduModel) {
                if (tongzhiweiduModel != null){
                    mView.GetAllUnreadCountsSuccess(tongzhiweiduModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
