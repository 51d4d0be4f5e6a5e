/*
 * Calls getServicedeatil and jsydelfwmsg on MainService, both keyed by houseid. They return an
 * HfwfuwudeatilModel and a BaseBean respectively. Each non-null result reaches the matching
 * success method on the view. On failure the base handling runs and then progress is hidden. The
 * two calls share no state beyond mView and mainService.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwfuwudeatilModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwfuwufabudetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwfuwufabudetailPresenter implements HfwfuwufabudetailContract.HfwfuwufabudetailPresenter {
    private HfwfuwufabudetailContract.HfwfuwufabudetailView mView;
    private MainService mainService;

    public HfwfuwufabudetailPresenter(HfwfuwufabudetailContract.HfwfuwufabudetailView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void getServicedeatil(String houseid) {
        mainService.getServicedeatil(houseid, new ComResultListener<HfwfuwudeatilModel>(mView) {
            @Override
            public void success(HfwfuwudeatilModel bean) {
                if (bean != null) {
                    mView.getServicedeatilSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                super.error(errCode, errMsg);
                mView.hideProgress();

            }
        });
    }

    @Override
    public void jsydelfwmsg(String houseid) {
        mainService.jsydelfwmsg(houseid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                // A null bean means the view never learns the outcome of the delete from this
                // presenter, because neither jsydelfwmsgSuccess nor hideProgress is called.
                if (bean != null) {
                    mView.jsydelfwmsgSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                // The base handler runs first and shows errMsg, then progress is hidden.
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
