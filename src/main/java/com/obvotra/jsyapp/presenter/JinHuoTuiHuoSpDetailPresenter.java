/*
 * Loads a detail record by orgid and submits a decision on it, sending orgid, checkid, msg,
 * isagree and drawid. Each request goes through MainService with a listener bound to the view. A
 * non-null reply goes to the matching view success method. A failure runs the listener's base
 * error handling and then hides progress. The constructor sets the only two fields, and start does
 * nothing.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JinHuoTuiHuoSpDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JinHuoTuiHuoSpDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JinHuoTuiHuoSpDetailPresenter implements JinHuoTuiHuoSpDetailContract.JinHuoTuiHuoSpDetailPresenter {

    private JinHuoTuiHuoSpDetailContract.JinHuoTuiHuoSpDetailView mView;
    private MainService mainService;

    public JinHuoTuiHuoSpDetailPresenter(JinHuoTuiHuoSpDetailContract.JinHuoTuiHuoSpDetailView view) {
        mView = view;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {


    }

    @Override
    public void newxtjcgettuihuodetail(String orgid) {
        mainService.newxtjcgettuihuodetail(orgid, new ComResultListener<JinHuoTuiHuoSpDetailBean>(mView) {
            @Override
            public void success(JinHuoTuiHuoSpDetailBean jinHuoTuiHuoSpDetailBean) {
                if (jinHuoTuiHuoSpDetailBean != null) {
                    mView.newxtjcgettuihuodetailSuccess(jinHuoTuiHuoSpDetailBean);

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
    public void newxtjcerjicheckjinhuoth(String orgid, String checkid, String msg, String isagree, String drawid) {

        // isagree stays a String and is neither parsed nor checked here. Inside the error
        // callback, that callback's msg shadows the msg argument, so failures report the service's
        // message.
        mainService.newxtjcerjicheckjinhuoth(orgid, checkid, msg, isagree, drawid, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean!=null){
                    mView.newxtjcerjicheckjinhuothSuccess(baseBean);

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
