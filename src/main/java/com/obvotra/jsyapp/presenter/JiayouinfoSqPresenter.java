/*
 * Uploads an OilUpdBody through MainService and reports a non-null BaseBean to the view through
 * dooiloverupSuccess. The view passed to the constructor is the one held by MainService and handed
 * to the listener. start() does nothing.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.OilUpdBody;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiayouinfoSqContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiayouinfoSqPresenter implements JiayouinfoSqContract.JiayouinfoSqPresenter{
    private JiayouinfoSqContract.JiayouinfoSqView mView;
    private MainService mainService;

    public JiayouinfoSqPresenter(JiayouinfoSqContract.JiayouinfoSqView view) {
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void dooiloverup(OilUpdBody body) {
        // The body is forwarded unchanged. When the response is null, the success path calls
        // nothing on the view.
        mainService.dooiloverup(body, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null){
                    mView.dooiloverupSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // Base handling first, showing msg, then progress is hidden.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
