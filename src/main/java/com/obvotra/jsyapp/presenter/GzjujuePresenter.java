/*
 * Sends five kinds of status update through MainService, each with its own service method and
 * argument list. Every request routes a non-null BaseBean to the same PostUpdateTaskStatusSuccess
 * callback, so the callback alone does not show which request finished. Every error path runs the
 * base listener handling and then hides progress. The view and the service are set once in the
 * constructor and shared by all five requests.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.GzjujueContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class GzjujuePresenter implements GzjujueContract.GzjujuePresenter {

    private GzjujueContract.GzjujueView mView;
    private MainService mainService;

    public GzjujuePresenter(GzjujueContract.GzjujueView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostUpdateTaskStatus(String id, String status, String remark, String reason) {

        // This extends the plain status update with a reason, passed after remark to
        // PostUpdateTaskStatusJujue. GzinfoPresenter's version of this method goes to a different
        // service method and has no reason.
        mainService.PostUpdateTaskStatusJujue(id, status, remark, reason, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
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
    public void PostApprove(String id, String finishStatus, String finishRemark) {
        // finishStatus and finishRemark are forwarded exactly as given. No empty or null check is
        // made here, so any validation happens before this call or in the service.
        mainService.PostApprove(id, finishStatus, finishRemark, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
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
    public void PostoilRefuse(String id, String finishStatus, String finishRemark, String outTime) {
        // Takes the same three values as PostApprove plus outTime as a fourth. The time string is
        // passed unparsed, so it must already be in whatever format the service expects.
        mainService.PostoilRefuse(id, finishStatus, finishRemark, outTime,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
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
    public void leaderCheckleavejob(String id, String auditStatus, String auditRemark, String leaveId, String startTime) {
        // leaveId goes as the fourth argument, followed by startTime. All five values are strings,
        // so argument order is the only thing that keeps them in the right slots.
        mainService.leaderCheckleavejob(id, auditStatus, auditRemark, leaveId, startTime,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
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

    /**
     * 加班审批
     */
    @Override
    public void shenpijiaban(String id, String auditStatus, String auditRemark, String overTimeId, String startTime) {
        // This has the same five-string shape as leaderCheckleavejob but calls shenpijiaban, with
        // overTimeId in the slot where that method takes leaveId.
        mainService.shenpijiaban(id, auditStatus, auditRemark, overTimeId, startTime,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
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
}
