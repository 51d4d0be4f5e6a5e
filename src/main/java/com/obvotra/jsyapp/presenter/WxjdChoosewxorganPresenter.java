/*
 * Serves one repair bill id through three MainService calls. getOutCompanies returns a
 * WxjdwxorganBean, getOutPrice returns a WxjdwxorganpriceBean, and setOutCompany submits a company
 * id with a price string and a remark. Each reply goes to its own success method on the view, and
 * only when it is non-null. The presenter holds no per-bill state, so the bill id must be passed
 * on every call. Nothing here forces the loads to run before the submit.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxjdwxorganBean;
import com.obvotra.jsyapp.bean.WxjdwxorganpriceBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxjdChoosewxorganContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxjdChoosewxorganPresenter implements WxjdChoosewxorganContract.WxjdChoosewxorganPresenter{

    /**
     * Declared final: it is bound once, to the view given at construction, for the presenter's
     * whole life.
     */
    private final MainService mainService;
    private WxjdChoosewxorganContract.WxjdChoosewxorganView mView;

    public WxjdChoosewxorganPresenter(WxjdChoosewxorganContract.WxjdChoosewxorganView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }


    @Override
    public void getOutPrice(String repairBillId) {
        // This call only reads. A null bean is dropped, so the view sees no reply for it.
        mainService.getOutPrice(repairBillId,new ComResultListener<WxjdwxorganpriceBean>(mView) {
            @Override
            public void success(WxjdwxorganpriceBean wxjdwxorganpriceBean) {
                if (wxjdwxorganpriceBean != null)
                    mView.getOutPriceSuccess(wxjdwxorganpriceBean);
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void setOutCompany(String repairBillId, String companyId, String priceArr, String remark) {
        // priceArr is a single String, so any list of prices must already be serialized by the
        // caller. It is forwarded unchanged, along with remark.
        mainService.setOutCompany(repairBillId,companyId,priceArr,remark,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null)
                    mView.setOutCompanySuccess(baseBean);
            }


            @Override
            public void error(int errorCode, String msg) {
                // Every call here fails the same way: base handling, which toasts msg, then hide
                // progress.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getOutCompanies(String repairBillId) {
        // Keyed only by repairBillId. The presenter does not order this call relative to
        // getOutPrice.
        mainService.getOutCompanies(repairBillId,new ComResultListener<WxjdwxorganBean>(mView) {
            @Override
            public void success(WxjdwxorganBean wxjdwxorganBean) {
                if (wxjdwxorganBean != null)
                    mView.getOutCompaniesSuccess(wxjdwxorganBean);
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

}
