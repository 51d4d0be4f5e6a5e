/*
 * Fetches a detail record by billId and submits a check carrying remarks, a type, a person uuid
 * and the billId, both through a MainService built from the view. Each request has its own
 * anonymous listener bound to the same view. Non-null replies are forwarded to the view's matching
 * success method, and errors end with hideProgress after the base handling. No state is kept
 * between the two requests.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiaoshouSpDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XiaoshouSpDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XiaoshouSpDetailPresenter implements XiaoshouSpDetailContract.XiaoshouSpDetailPresenter {
    private XiaoshouSpDetailContract.XiaoshouSpDetailView mView;
    private MainService mainService;

    public XiaoshouSpDetailPresenter(XiaoshouSpDetailContract.XiaoshouSpDetailView xiaoshouSpDetailView) {
        mView = xiaoshouSpDetailView;
        mainService = new MainService(xiaoshouSpDetailView);
    }

    /**
     * Empty, so the view has to request the detail itself.
     */
    @Override
    public void start() {
    }

    @Override
    public void newxtjcgetcwchukudetail(String billId) {
        mainService.newxtjcgetcwchukudetail(billId, new ComResultListener<XiaoshouSpDetailBean>(mView) {
            @Override
            public void success(XiaoshouSpDetailBean xiaoshouSpDetailBean) {
                // A null bean causes no view callback, so progress is not hidden here on that
                // path.
                if (xiaoshouSpDetailBean != null) {
                    mView.newxtjcgetcwchukudetailSuccess(xiaoshouSpDetailBean);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base handling runs first and toasts the server message; then progress is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void newxtjcerjicheckchuhuo(String approveRemarks, String approveJoyType, String approvePersonUuid, String billId) {
        // billId is passed last. This is a different position from the detail call, where it is
        // the only argument. All four strings are forwarded as they are.
        mainService.newxtjcerjicheckchuhuo(approveRemarks, approveJoyType, approvePersonUuid, billId, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean approveModel) {
                if (approveModel != null) {
                    mView.newxtjcerjicheckchuhuoSuccess(approveModel);
                }
            }

            // Error handling matches the detail load, so the progress indicator is cleared on a
            // failed check too.
            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
