/*
 * Sends hfwgethuiyuankaAdd with an HfwHuiYuanKaAddBody to MainService and reports back through a
 * ComResultListener bound to the view. A non-null result goes to hfwgethuiyuankaAddSuccess. A
 * failure runs the base error handling and then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaAddBody;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwHuiyuankaChuZhiAddContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwHuiyuankaChuZhiAddPresenter implements HfwHuiyuankaChuZhiAddContract.HfwHuiyuankaChuZhiAddPresenter {
    private HfwHuiyuankaChuZhiAddContract.HfwHuiyuankaChuZhiAddView mView;
    private MainService mainService;

    public HfwHuiyuankaChuZhiAddPresenter(HfwHuiyuankaChuZhiAddContract.HfwHuiyuankaChuZhiAddView view){
        this.mView = view;
        this.mainService = new MainService(view);
    }
    @Override
    public void hfwgethuiyuankaAdd(HfwHuiYuanKaAddBody body) {
        mainService.hfwgethuiyuankaAdd(body, new ComResultListener<BaseBean>(mView){
            @Override
            public void success(BaseBean bean) {
                // A null bean ends the call with no view callback at all. That includes no
                // hideProgress from this presenter.
                if(bean!=null){
                    mView.hfwgethuiyuankaAddSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                // Base error handling, which shows the server message, runs before the view hides
                // progress.
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
