/*
 * Loads a detail record by identifier and sends a four-field check request, both through a
 * MainService built from the view. Each request gets its own anonymous ComResultListener bound to
 * the same view. A non-null result goes to the view's success method for that request, and an
 * error ends with hideProgress after the base handling. The presenter keeps no request state, so
 * the calls are independent of each other.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiangmuHeSuanSpDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XiangmuHeSuanSpDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XiangmuHeSuanSpDetailPresenter implements XiangmuHeSuanSpDetailContract.XiangmuHeSuanSpDetailPresenter {
    private XiangmuHeSuanSpDetailContract.XiangmuHeSuanSpDetailView mView;
    private MainService mainService;

    public XiangmuHeSuanSpDetailPresenter(XiangmuHeSuanSpDetailContract.XiangmuHeSuanSpDetailView xiangmuHeSuanSpDetailView) {
        mView = xiangmuHeSuanSpDetailView;
        mainService = new MainService(xiangmuHeSuanSpDetailView);
    }

    /**
     * Does nothing, so the view must start the detail load itself.
     */
    @Override
    public void start() {

    }

    @Override
    public void newxtjcgetsubcbdetail(String xtjcuuid) {
        mainService.newxtjcgetsubcbdetail(xtjcuuid, new ComResultListener<XiangmuHeSuanSpDetailBean>(mView) {
            @Override
            public void success(XiangmuHeSuanSpDetailBean xiangmuHeSuanSpDetailBean) {
                // A null result is ignored: there is no success callback and no hideProgress from
                // this branch.
                if (xiangmuHeSuanSpDetailBean != null) {
                    mView.newxtjcgetsubcbdetailSuccess(xiangmuHeSuanSpDetailBean);
                }
            }

            @Override
            public void error(int code, String message) {
                // super.error stays first and calls showToast; hideProgress follows it.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void newxtjclingdaochecksub(String uuid, String type, String flow, String dataId) {
        // uuid, type, flow and dataId are forwarded in this order, and this code does not validate
        // them.
        mainService.newxtjclingdaochecksub(uuid, type, flow, dataId, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean xiangmuHeSuanSpDetailBean) {
                if (xiangmuHeSuanSpDetailBean != null) {
                    mView.newxtjclingdaochecksubSuccess(xiangmuHeSuanSpDetailBean);
                }
            }

            // Same error handling as the detail load, so a failed check also hides progress.
            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
