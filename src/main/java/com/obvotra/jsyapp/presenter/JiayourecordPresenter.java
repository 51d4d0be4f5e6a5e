/*
 * Forwards a date-range and car_list_id query to MainService and hands the JiayoujiluBean result
 * back to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.JiayoujiluBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiayourecordContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiayourecordPresenter implements JiayourecordContract.JiayourecordPresenter {

    private JiayourecordContract.JiayourecordView mView;
    private MainService mainService;

    public JiayourecordPresenter(JiayourecordContract.JiayourecordView myView) {
        this.mView = myView;
        // One MainService is created per presenter and is given the same view.
        mainService = new MainService(myView);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostoilRecord(String start,String end,String car_list_id) {
        mainService.PostoilRecord(start,end,car_list_id, new ComResultListener<JiayoujiluBean>(mView) {
            @Override
            public void success(JiayoujiluBean o) {
                // A null result is dropped without calling the view; on error the listener's
                // default handling runs first, and then the view's progress indicator is hidden.
                if (o != null) {
                    mView.PostoilRecordSuccess(o);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
