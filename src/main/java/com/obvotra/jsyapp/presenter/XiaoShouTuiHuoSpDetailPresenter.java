/*
 * Loads a detail record by identifier and submits a five-field check, both through a MainService
 * built from the view. The detail request goes to the service's newxtjcgettuihuodetail2 method,
 * not to one named like the presenter method. Non-null replies reach the view's matching success
 * callback. Errors run the base listener's handling, then hideProgress. The two calls share no
 * state here beyond the view and service.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiaoShouTuiHuoSpDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XiaoShouTuiHuoSpDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XiaoShouTuiHuoSpDetailPresenter implements XiaoShouTuiHuoSpDetailContract.XiaoShouTuiHuoSpDetailPresenter {
    private XiaoShouTuiHuoSpDetailContract.XiaoShouTuiHuoSpDetailView mView;
    private MainService mainService;

    public XiaoShouTuiHuoSpDetailPresenter(XiaoShouTuiHuoSpDetailContract.XiaoShouTuiHuoSpDetailView xiaoShouTuiHuoSpDetailView) {
        mView = xiaoShouTuiHuoSpDetailView;
        mainService = new MainService(xiaoShouTuiHuoSpDetailView);
    }

    @Override
    public void start() {

    }

    /**
     * The view-facing name has no "2", but the call goes to newxtjcgettuihuodetail2 on the
     * service.
     */
    @Override
    public void newxtjcgettuihuodetail(String xtjcuuid) {
        mainService.newxtjcgettuihuodetail2(xtjcuuid, new ComResultListener<XiaoShouTuiHuoSpDetailBean>(mView) {
            @Override
            public void success(XiaoShouTuiHuoSpDetailBean xiaoShouTuiHuoSpDetailBean) {
                // A null bean means no success call and, from this code, no hideProgress.
                if (xiaoShouTuiHuoSpDetailBean != null) {
                    mView.newxtjcgettuihuodetailSuccess(xiaoShouTuiHuoSpDetailBean);
                }
            }

            @Override
            public void error(int code, String message) {
                // super.error, which calls showToast, runs before hideProgress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void newxtjcerjicheckjinhuoth(String remark, String state, String date, String id, String uid) {
        // The arguments keep their order: remark, state, date, id, uid. The service's parameter
        // order is assumed to match, since nothing here reorders them.
        mainService.newxtjcerjicheckjinhuoth(remark, state, date, id, uid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.newxtjcerjicheckjinhuothSuccess(baseBean);
                }
            }

            // A failed check takes the same error path as the detail load.
            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
