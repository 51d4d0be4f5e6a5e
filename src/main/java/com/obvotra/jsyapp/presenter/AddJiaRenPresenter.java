/*
 * Adds or updates a family-member record through MainService and reports the outcome to the view.
 * A successful add sets Constants.ADD_JIA_REN as the activity result and closes the screen. A
 * successful update only calls updateJiaoyujingliSuccess on the view. On either path, an error
 * ends with the progress indicator hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.AddJiaRenContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class AddJiaRenPresenter implements AddJiaRenContract.AddJiaRenPresenter {
    private AddJiaRenContract.AddJiaRenView mView;
    private MainService mainService;

    public AddJiaRenPresenter(AddJiaRenContract.AddJiaRenView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }

    @Override
    public void postAddJiaRen(String token, String name, String sex, String guanxi, String danwei, String danwei_shugong) {
        // danwei_shugong is sent only when adding; the update call below has no such field.
        mainService.postAddJiaRen(token, name, sex, guanxi, danwei, danwei_shugong, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    // Setting the result before closeActivity lets the calling screen receive
                    // ADD_JIA_REN.
                    mView.getTargetActivity().setResult(Constants.ADD_JIA_REN);
                    mView.closeActivity();
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * This forwards to updateJiaren. ids selects the record and is passed first, ahead of token.
     */
    @Override
    public void updateJiaoyujingli(String ids, String token, String name, String sex, String guanxi, String danwei) {
        mainService.updateJiaren(ids, token, name, sex, guanxi, danwei, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // A null result is ignored, so the view gets no success call.
                if (baseBean != null) {
                    mView.updateJiaoyujingliSuccess();
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    /**
     * Empty: no setup is needed before the calls above.
     */
    @Override
    public void start() {

    }
}
