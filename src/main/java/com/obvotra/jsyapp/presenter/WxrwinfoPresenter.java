/*
 * Drives a repair-task detail screen: loading the task, checking for a review, looking up a device
 * by QR code, and binding a QR code to the task along with user, remark and address details. All
 * four requests go through one MainService built from the view, each with a ComResultListener on
 * that same view. Non-null results go to the matching success method; every failure runs base
 * handling and hides progress, and a failed device lookup also reaches getDeviceInfoError with the
 * message. No state is held between requests.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxrwbcsbinfoBean;
import com.obvotra.jsyapp.bean.WxrwinfoBean;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;
import com.obvotra.jsyapp.bean.WxrwsmgetsbinfoBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxrwinfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxrwinfoPresenter implements WxrwinfoContract.WxrwinfoPresenter {

    private WxrwinfoContract.WxrwinfoView mView;

    private MainService mainService;

    public WxrwinfoPresenter(WxrwinfoContract.WxrwinfoView  mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void getRepairInfoForRepairer(String dataCode) {
        mainService.getRepairInfoForRepairer(dataCode, new ComResultListener<WxrwinfoBean>(mView) {
            @Override
            public void success(WxrwinfoBean model) {
                // A null model gives no callback, so the view keeps whatever it showed before.
                if (model != null) {
                    mView.getRepairInfoForRepairerSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void bindQrcode(String dataCode, String qrcode, String shebeiuser, String fuzeruser, String remark, String address) {
        // All six values are forwarded as received; the presenter neither validates nor fills in
        // empty ones, so the view must supply them complete.
        mainService.bindQrcode(dataCode, qrcode, shebeiuser, fuzeruser, remark, address, new ComResultListener<WxrwbcsbinfoBean>(mView) {
            @Override
            public void success(WxrwbcsbinfoBean model) {
                if (model != null) {
                    mView.bindQrcodeSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getDeviceInfo(String qrcode) {
        // Device lookup is the only request in this class whose failure is also reported to the
        // view through a dedicated callback.
        mainService.getDeviceInfo(qrcode, new ComResultListener<WxrwsmgetsbinfoBean>(mView) {
            @Override
            public void success(WxrwsmgetsbinfoBean model) {
                if (model != null) {
                    mView.getDeviceInfoSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                super.error(error, message);
                // getDeviceInfoError runs after the toast from super.error but before progress is
                // hidden, so the view handles the failure while progress is still showing.
                mView.getDeviceInfoError(message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void isHavingReview(String dataCode) {
        mainService.isHavingReview(dataCode, new ComResultListener<WxrwisscfanganBean>(mView) {
            @Override
            public void success(WxrwisscfanganBean model) {
                if (model != null) {
                    mView.isHavingReviewSuccess(model);
                }
            }

            @Override
            public void error(int error, String message) {
                super.error(error, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * No request is started here; the view triggers each one itself.
     */
    @Override
    public void start() {

    }
}
