/*
 * Runs five independent MainService requests for one detail view: fetching a detail, marking it
 * read, updating a task status, querying Gaizhangisread, and submitting a GaizangUpdBody. Each
 * request creates its own listener bound to the shared view, and each success forwards the typed
 * body to a matching view callback. No request depends on another's result inside this class, so
 * any ordering between them is decided by the caller.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.base.GaizangUpdBody;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.GzsqinfoModel;
import com.obvotra.jsyapp.bean.GzsqntoyModel;
import com.obvotra.jsyapp.bean.TongzhintoyModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.GzinfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class GzinfoPresenter implements GzinfoContract.GzinfoPresenter {

    private GzinfoContract.GzinfoView mView;
    private MainService mainService;

    public GzinfoPresenter(GzinfoContract.GzinfoView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void GetGzDetail(String id) {
        // The id is passed unchanged. The GzsqinfoModel reaches the view only through
        // GetGzDetailSuccess.
        mainService.GetGzDetail(id, new ComResultListener<GzsqinfoModel>(mView) {
            @Override
            public void success(GzsqinfoModel gzsqModel) {
                if (gzsqModel != null){
                    mView.GetGzDetailSuccess(gzsqModel);
                }
            }

            // Every error handler in this class runs base handling, which shows msg, then hides
            // progress. A null success body produces no view callback.
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostInfoRead(String id) {
        // Takes the same id as GetGzDetail but returns a TongzhintoyModel, a different type from
        // the detail, through its own callback.
        mainService.PostInfoRead(id, new ComResultListener<TongzhintoyModel>(mView) {
            @Override
            public void success(TongzhintoyModel tongzhiModel) {
                if (tongzhiModel != null){
                    mView.PostInfoReadSuccess(tongzhiModel);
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
    public void PostUpdateTaskStatus(String id, String status, String remark) {
        // The interface name maps to the service's PostUpdateTaskStatusTongyi. GzjujuePresenter's
        // method of the same name calls PostUpdateTaskStatusJujue, which takes an extra reason
        // argument.
        mainService.PostUpdateTaskStatusTongyi(id, status, remark, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.PostUpdateTaskStatusSuccess(baseBean);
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
    public void GetGaizhangisread(String id, String wpType, String bUserId) {
        // The three strings go in the order id, wpType, bUserId. Because all three share one type,
        // a swapped order in either signature would still compile but send the wrong values.
        mainService.GetGaizhangisread(id,wpType,bUserId, new ComResultListener<GzsqntoyModel>(mView) {
            @Override
            public void success(GzsqntoyModel gzsqntoyModel) {
                if (gzsqntoyModel != null){
                    mView.GetGaizhangisreadSuccess(gzsqntoyModel);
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
    public void dogaizhangoverup(GaizangUpdBody gaizangUpdBody) {
        // GzsqPresenter makes the same call with the same body type and the same callback name, so
        // both screens rely on this one service method.
        mainService.dogaizhangoverup(gaizangUpdBody, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.dogaizhangoverupSuccess(baseBean);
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
