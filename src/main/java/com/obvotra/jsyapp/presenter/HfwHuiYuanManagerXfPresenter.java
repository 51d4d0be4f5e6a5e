/*
 * Forwards two requests from the view to MainService: jf_huiyuankaxf with an
 * HfwHuiYuanManagerXfBody, and jf_gethuiyuankadetail with a cardnum. Each request gets its own
 * ComResultListener bound to the view. A non-null result goes to the matching success method on
 * the view. A failure runs the base listener's error handling and then hides progress. Between
 * calls the presenter keeps only the view and the service objects made in the constructor.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerXfBody;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.HfwHuiYuanManagerXfContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwHuiYuanManagerXfPresenter implements HfwHuiYuanManagerXfContract.HfwHuiYuanManagerXfPresenter{
    private HfwHuiYuanManagerXfContract.HfwHuiYuanManagerXfView mView;
    private MainServiceQy mainServiceQy;
    private MainService mainService;
    /**
     * The same view is kept in mView and also handed to each service. The services and the
     * callbacks therefore all report to one view.
     */
    public  HfwHuiYuanManagerXfPresenter(HfwHuiYuanManagerXfContract.HfwHuiYuanManagerXfView view){
        this.mView = view;
        this.mainServiceQy = new MainServiceQy(view);
        this.mainService = new MainService(view);
    }

    @Override
    public void jf_huiyuankaxf(HfwHuiYuanManagerXfBody body) {
        mainService.jf_huiyuankaxf(body, new ComResultListener<BaseBean>(mView){
            @Override
            public void success(BaseBean bean) {
                // A null bean is dropped: neither the success method nor hideProgress is called,
                // so the view gets no signal for that case from this presenter.
                if(bean!=null){
                    mView.jf_huiyuankaxfSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                // The base handler runs first and shows errMsg as a toast. Hiding progress follows
                // it.
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });

    }

    @Override
    public void jf_gethuiyuankadetail(String cardnum) {
        // cardnum is passed to the service unchanged. It is not checked here, so an empty or null
        // value reaches the service as is.
        mainService.jf_gethuiyuankadetail(cardnum, new ComResultListener<HfwHuiYuanKaDetailBean>(mView){
            @Override
            public void success(HfwHuiYuanKaDetailBean bean) {
                if(bean!=null){
                    mView.jf_gethuiyuankadetailSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });

    }

    /**
     * start issues no request, so the view has to call the request methods itself.
     */
    @Override
    public void start() {

    }





}
