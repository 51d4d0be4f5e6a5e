/*
 * Presenter for the QianZi screen: getToken fetches a TokenModel, setShouqianzi sends an image URL
 * for a staff id, and getShouqianzi loads the image record for an id. All three go through
 * MainService with a listener bound to the view and pass a non-null result to their own success
 * callback. On failure each runs the base error handling and then hides progress. The presenter
 * holds no token or URL itself, so the view must carry values between calls.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QianZiModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.MyQianZiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class MyQianZiPresenter implements MyQianZiContract.MyQianZiPresenter {

    private MyQianZiContract.MyQianZiView mView;
    private MainService mainService;

    public MyQianZiPresenter(MyQianZiContract.MyQianZiView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    //获取token

    @Override
    public void getToken() {
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel bean) {
                if (bean != null) {
                    mView.getTokenSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void setShouqianzi(String staffId, String imgUrl) {
        // The imgUrl comes from the view; this presenter does not derive it from the token result.
        mainService.jsyappupqianziimg(staffId, imgUrl, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.QianZiSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                // Every error path here runs base handling, which toasts the message, then hides
                // progress.
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getShouqianzi(String id) {
        // Uses the same jsyappgetqianziimg service call as the detail screen's getShouqianzi,
        // passing the id unchanged.
        mainService.jsyappgetqianziimg(id, new ComResultListener<QianZiModel>(mView) {
            @Override
            public void success(QianZiModel bean) {
                if (bean != null) {
                    mView.getShouqianziSuccess(bean);
                }
            }

            @Override
            public void error(int endcode, String errorMsg) {
                super.error(endcode, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
