/*
 * Drives a view through two requests keyed by adminid: a list fetch that returns MyQiYeBean, and a
 * check that also takes orgid and returns BaseBean. Each non-null result is passed to the view's
 * matching success method. The two error paths differ. The list fetch runs the listener's base
 * error handling before hiding progress. The check skips that base handling and reports msg
 * through its own view error callback.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JieSanQiYeContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JieSanQiYePresenter implements JieSanQiYeContract.JieSanQiYePresenter {

    private JieSanQiYeContract.JieSanQiYeView mView;
    private MainService mainService;


    public JieSanQiYePresenter(JieSanQiYeContract.JieSanQiYeView view) {
        mView=view;
        mainService=new MainService(mView);
    }

    @Override
    public void start() {

    }
    @Override
    public void jsyogadminlist(String adminid) {
        mainService.jsyogadminlist(adminid, new ComResultListener<MyQiYeBean>(mView) {
            @Override
            public void success(MyQiYeBean myQiYeBean) {
                if (myQiYeBean!=null){
                    mView.jsyogadminlistSuccess(myQiYeBean);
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
    public void jsycheckoglizhi(String adminid, String orgid) {
        mainService.jsycheckoglizhi(adminid, orgid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if(baseBean!=null){
                    mView.jsycheckoglizhiSuccess(baseBean);

                }
            }

            // Progress is hidden first, then msg goes to jsycheckoglizhiError. Because super.error
            // is not called, no base error behaviour runs for this request.
            @Override
            public void error(int status, String msg) {
                mView.hideProgress();
                mView.jsycheckoglizhiError(msg);

            }
        });


    }



}
