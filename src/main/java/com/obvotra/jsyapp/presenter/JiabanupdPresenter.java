/*
 * Submits an edited JiabansqBody through MainService and reports a non-null BaseBean back to the
 * view through editjiabanSuccess. The view given to the constructor backs both MainService and the
 * listener. start() is empty, so editjiaban is the only entry point.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiabansqBody;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiabanupdContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiabanupdPresenter implements JiabanupdContract.JiabanupdPresenter{
    private JiabanupdContract.JiabanupdView mView;

    private MainService mainService;

    public JiabanupdPresenter(JiabanupdContract.JiabanupdView view){
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void editjiaban(JiabansqBody body) {
        // The body object is passed on as is. A null response calls nothing on the view.
        mainService.editjiaban(body, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null){
                    mView.editjiabanSuccess(model);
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
