/*
 * Wraps three MainService requests. getRepairer fetches a WxjdwxrBean for an org id, and
 * getRepairPrice fetches a WxjdwxrpriceBean for a repair bill id. setRepairer submits rpId,
 * userId, a price string, jxstatus and a remark. Each success maps to its own view method and is
 * skipped for a null reply.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxjdwxrBean;
import com.obvotra.jsyapp.bean.WxjdwxrpriceBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxjdChoosewxrenContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxjdChoosewxrenPresenter implements WxjdChoosewxrenContract.WxjdChoosewxrenPresenter{
    /**
     * Built once in the constructor from the same view that the listeners receive.
     */
    private final MainService mainService;
    private WxjdChoosewxrenContract.WxjdChoosewxrenView mView;

    public WxjdChoosewxrenPresenter(WxjdChoosewxrenContract.WxjdChoosewxrenView view) {
        this.mView = view;
        mainService=new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getRepairer(String orgId) {
        // Keyed by orgId, unlike the other two calls, which take a bill or record id, so it does
        // not depend on a bill being chosen first.
        mainService.getRepairer(orgId, new ComResultListener<WxjdwxrBean>(mView) {
            @Override
            public void success(WxjdwxrBean wxjdwxrBean) {
                if (wxjdwxrBean != null) mView.getRepairerSuccess(wxjdwxrBean);
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getRepairPrice(String repairBillId) {
        mainService.getRepairPrice(repairBillId, new ComResultListener<WxjdwxrpriceBean>(mView) {
            @Override
            public void success(WxjdwxrpriceBean wxjdwxrpriceBean) {
                if (wxjdwxrpriceBean != null)
                    mView.getRepairPriceSuccess(wxjdwxrpriceBean);
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void setRepairer(String rpId, String userId, String priceArr, String jxstatus, String remark) {
        // All five strings pass through unchanged. priceArr and jxstatus get no parsing or checks
        // here, and the result is a plain BaseBean.
        mainService.setRepairer(rpId,userId,priceArr,jxstatus,remark,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null)
                    mView.setRepairerSuccess(baseBean);
            }

            @Override
            public void error(int errorCode, String msg) {
                // Base handling, which shows msg, runs before the view hides progress.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });

    }
}
