/*
 * Loads a member card's detail by gid and submits a recharge described by a HuiYuanKaChongZhiBody,
 * each through the MainService built from the view. A non-null reply goes to the matching success
 * callback and a null reply reaches no callback. An error runs the base listener's handling before
 * hiding progress. The recharge call does not use the detail result, so anything the body needs
 * from the card must be filled in by the caller before jf_huiyuankacz.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaDetailBean;
import com.obvotra.jsyapp.bean.HuiYuanKaChongZhiBody;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HuiYuanKaChongZhiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads a member card and recharges it.
 */
public class HuiYuanKaChongZhiPresenter implements HuiYuanKaChongZhiContract.HuiYuanKaChongZhiPresenter {
    private HuiYuanKaChongZhiContract.HuiYuanKaChongZhiView mView;
    private MainService mainService;

    public HuiYuanKaChongZhiPresenter(HuiYuanKaChongZhiContract.HuiYuanKaChongZhiView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void jf_gethuiyuankadetail(String gid) {
        mainService.jf_gethuiyuankadetail(gid, new ComResultListener<HfwHuiYuanKaDetailBean>(mView) {
            @Override
            public void success(HfwHuiYuanKaDetailBean hfwHuiYuanKaDetailBean) {
                if (hfwHuiYuanKaDetailBean != null) {
                    mView.jf_gethuiyuankadetailSuccess(hfwHuiYuanKaDetailBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void jf_huiyuankacz(HuiYuanKaChongZhiBody body) {
        // The body is passed on as the caller built it, with no checks in this class.
        mainService.jf_huiyuankacz(body, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.jf_huiyuankaczSuccess(baseBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
