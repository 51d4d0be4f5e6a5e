/*
 * getLiXiangDetail loads a YwbbRwdDetailBean. Five further methods each forward a company id, a
 * task or rwd id and a user id to a separate MainService call that returns a BaseBean. All five of
 * those replies go to the same ApprovalSuccess callback, so the view receives a BaseBean without
 * being told which call produced it. Every failure path runs the base ComResultListener error
 * handling first and then hides progress on the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RwRwdDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * The class name differs from the contract's RwSjRwdDetailPresenter interface it implements;
 * callers see it through that interface.
 */
public class RwRwdDetailPresenter implements RwRwdDetailContract.RwSjRwdDetailPresenter {
    private RwRwdDetailContract.RwSjRwdDetailView mView;
    private MainService mainService;
    public RwRwdDetailPresenter(RwRwdDetailContract.RwSjRwdDetailView rwSjRwdDetailView) {
        mView = rwSjRwdDetailView;
        mainService = new MainService(mView);
    }

    @Override
    public void getLiXiangDetail(String companyId, String rwdId, String lixiangId) {
        // The third argument is named lixiangId here and is forwarded in the position where
        // RwYqRwdDetailPresenter passes a user id.
        mainService.getLiXiangDetail(companyId, rwdId,lixiangId, new ComResultListener<YwbbRwdDetailBean>(mView) {
            @Override
            public void success(YwbbRwdDetailBean ywbbRwdDetailBean) {
                if (ywbbRwdDetailBean != null){
                    mView.getLiXiangDetailSuccess(ywbbRwdDetailBean);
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
    public void shejirenwuApproval(String companyId, String userId, String rwd_id) {

        // This is the first of five methods with identical shape: only the MainService call
        // differs, and each success calls ApprovalSuccess. The view must track which action it
        // started if it needs to tell them apart.
        mainService.shejirenwuApproval(companyId, userId, rwd_id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    // A null BaseBean skips ApprovalSuccess and leaves progress untouched.
                    mView.ApprovalSuccess(baseBean);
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
    public void dobosschecksub(String companyId, String tasksId, String userid) {

        // dobosschecksub, lixiangbumenleadercheck, yanfarenwuApproval and checksubshangxian take
        // tasksId where shejirenwuApproval takes rwd_id, but all pass it as the second argument.
        mainService.dobosschecksub(companyId, tasksId, userid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.ApprovalSuccess(baseBean);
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
    public void lixiangbumenleadercheck(String companyId, String tasksId, String userid) {

        mainService.lixiangbumenleadercheck(companyId, tasksId, userid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.ApprovalSuccess(baseBean);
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
    public void yanfarenwuApproval(String companyId, String tasksId, String userid) {

        mainService.yanfarenwuApproval(companyId, tasksId, userid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.ApprovalSuccess(baseBean);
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
    public void checksubshangxian(String companyId, String tasksId, String userid) {

        mainService.checksubshangxian(companyId, tasksId, userid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.ApprovalSuccess(baseBean);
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
     * start is declared after the request methods and does nothing; no request is made until the
     * view calls one.
     */
    @Override
    public void start() {
    }

}
