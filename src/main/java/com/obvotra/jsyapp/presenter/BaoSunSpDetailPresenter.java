/*
 * Loads one detail record by id and submits a decision for it, both through MainService. The
 * fetched BaoSunSpDetailBean and the decision's BaseBean are each forwarded to the view's matching
 * success method only when non-null. The presenter keeps no record of the id, so the view must
 * pass it to both calls.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaoSunSpDetailBean;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.BaoSunSpDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BaoSunSpDetailPresenter implements BaoSunSpDetailContract.BaoSunSpDetailPresenter {
    private BaoSunSpDetailContract.BaoSunSpDetailView mView;
    private MainService mainService;

    public BaoSunSpDetailPresenter(BaoSunSpDetailContract.BaoSunSpDetailView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }

    @Override
    public void newxtjcgetmainbaosunmsg(String id) {
        // The id is the only argument, and the result arrives later through the listener, not as a
        // return value.
        mainService.newxtjcgetmainbaosunmsg(id, new ComResultListener<BaoSunSpDetailBean>(mView) {
            @Override
            public void success(BaoSunSpDetailBean baoSunSpDetailBean) {
                if (baoSunSpDetailBean != null) {
                    mView.newxtjcgetmainbaosunmsgSuccess(baoSunSpDetailBean);
                }
            }

            @Override
            public void error(int code, String message) {
                // On error, progress is hidden after the toast from super.error.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void newxtjcerjicheckbaosun(String is_pass, String shenpi_content, String id) {
        // is_pass and shenpi_content are sent as given, with the record id last, so the view
        // supplies both the decision and its text.
        mainService.newxtjcerjicheckbaosun(is_pass, shenpi_content, id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    // Unlike the add presenters above, this one hands the BaseBean itself to the
                    // view.
                    mView.newxtjcerjicheckbaosunSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
