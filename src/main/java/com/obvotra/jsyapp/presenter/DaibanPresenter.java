/*
 * Loads a paged task list and a set of unread counts through one MainService built from the view.
 * getGzTaskList sends userId, page and clockFlag to the service's GetGzTaskList, and a non-null
 * model goes to gzTaskListSuccess. GetAllUnreadCounts sends a workerId, and a non-null model goes
 * to GetAllUnreadCountsSuccess. Both error paths end with hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.RenwuModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.DaibanContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class DaibanPresenter implements DaibanContract.DaibanPresenter{

    private DaibanContract.DaibanView mView;
    private MainService mainService;


    public DaibanPresenter(DaibanContract.DaibanView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void getGzTaskList(String userId, String page, String clockFlag) {
        // The presenter method starts lower-case, but the service method it calls starts with a
        // capital. page and clockFlag pass through as strings.
        mainService.GetGzTaskList(userId, page, clockFlag, new ComResultListener<RenwuModel>(mView) {
            @Override
            public void success(RenwuModel renwuModel) {
                // A null task model is ignored, with no view callback.
                if (renwuModel != null) {
                    mView.gzTaskListSuccess(renwuModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // The base handling runs before hideProgress. The unread-count path below keeps
                // the same order.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void GetAllUnreadCounts(String workerId) {
        mainService.GetAllUnreadCounts(workerId, new ComResultListener<TongzhiweiduModel>(mView) {
            @Override
            public void success(TongzhiweiduModel tongzhiweiduModel) {
                // With a null counts model the view gets no update for that request.
                if (tongzhiweiduModel != null) {
                    mView.GetAllUnreadCountsSuccess(tongzhiweiduModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // Both calls share this ending: base handler, which shows the message, then hide
                // progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
