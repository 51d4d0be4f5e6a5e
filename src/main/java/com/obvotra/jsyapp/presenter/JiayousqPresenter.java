/*
 * Connects one view to MainService for four requests: a token fetch, an application post built
 * from six strings, an update that sends one OilUpdBody, and a lookup by orgid. Each method passes
 * its arguments straight to the MainService call of the same name, together with a new
 * ComResultListener bound to the view. A non-null result goes to the matching view success method.
 * On an error, the listener's base handling runs and then progress is hidden. The view and the
 * service are set once in the constructor and shared by all four calls, and no method checks that
 * another ran first.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BaseBean2;
import com.obvotra.jsyapp.bean.OilUpdBody;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiayousqContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiayousqPresenter  implements JiayousqContract.JiayousqPresenter {
    private MainService mainService;

    private JiayousqContract.JiayousqView mView;

    /**
     * mView is assigned before the service is built from it, so both refer to the same view for
     * the presenter's whole life.
     */
    public JiayousqPresenter(JiayousqContract.JiayousqView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }


    @Override
    public void getToken() {
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel tokenModel) {
                // A null TokenModel is dropped: the view gets no success call, and progress is
                // left as it was, because only the error path hides it here.
                if (tokenModel != null) {
                    mView.getTokenSuccess(tokenModel);
                }
            }

            @Override
            public void error(int status, String msg) {
                // super.error runs first and shows msg, then progress is hidden. Every error
                // handler in this class keeps that order.
                super.error(status, msg);
                mView.hideProgress();
            }
        });

    }

    @Override
    public void PostoilApply(String email, String staffvillage, String orgid, String oilprice, String staffid, String oilreason) {

        // The six strings go through unchanged and in the declared order, and none is checked for
        // null or empty here.
        mainService.PostoilApply(email, staffvillage, orgid, oilprice, staffid, oilreason, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.PostoilApplySuccess(baseBean);
                }
            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void dooiloverup(OilUpdBody oilUpdBody) {

        // The body object is handed to the service as given, and the presenter keeps no reference
        // to it afterwards.
        mainService.dooiloverup(oilUpdBody, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.dooiloverupSuccess(baseBean);
                }
            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void newoil_getpricebili(String orgid) {
        // The reply is read as BaseBean2, not BaseBean as in the two posts above, so the view
        // callback receives that type.
        mainService.newoil_getpricebili(orgid,new ComResultListener<BaseBean2>(mView) {
            @Override
            public void success(BaseBean2 baseBean2) {
                if (baseBean2 != null) {
                    mView.newoil_getpricebiliSuccess(baseBean2);
                }
            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }
}
