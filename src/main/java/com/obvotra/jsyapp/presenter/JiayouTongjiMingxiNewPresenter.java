/*
 * Requests JiaYouTongJiMingXiModel data for a userId between startDate and endDate through
 * MainService and passes a non-null result to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.JiaYouTongJiMingXiModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiayouTongjiMingxiNewContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * start() is empty, so loading begins only when the view calls newoil_getpriceyue.
 */
public class JiayouTongjiMingxiNewPresenter implements JiayouTongjiMingxiNewContract.JiayouTongjiMingxiNewPresenter{
    private JiayouTongjiMingxiNewContract.JiayouTongjiMingxiNewView mView;

    private MainService mainService;

    public JiayouTongjiMingxiNewPresenter(JiayouTongjiMingxiNewContract.JiayouTongjiMingxiNewView view){
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void newoil_getpriceyue(String userId, String startDate, String endDate) {
        // The three strings are forwarded in the order userId, startDate, endDate. No date check
        // or formatting happens here, so the view must send them in the form MainService expects.
        // A null model produces no view callback.
        mainService.newoil_getpriceyue(userId, startDate, endDate, new ComResultListener<JiaYouTongJiMingXiModel>(mView) {
            @Override
            public void success(JiaYouTongJiMingXiModel model) {
                if (model != null){
                    mView.newoil_getpriceyueSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // Base handling first, showing msg, then the view hides progress.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
