/*
 * Presenter that sends an update of a message's content by id through MainService and hands a
 * non-null BaseBean to the view's UpdataMsgSuccess. A failure runs the base error handling and
 * then hides progress, with no separate error callback to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.MsgInfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class MsgInfoPresenter implements MsgInfoContract.MsgInfoPresenter {

    private MsgInfoContract.MsgInfoView mView;
    private MainService mainService;

    public MsgInfoPresenter(MsgInfoContract.MsgInfoView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void postUpdataMsg(String id, String content) {
        // Both id and content go to the service unchanged; this presenter does no validation.
        mainService.postUpdataMsg(id, content, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.UpdataMsgSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // Base handling, toasting the error, then hide progress.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
