/*
 * Requests statistics for a userId and sqrMsgTime through MainService and hands a non-null
 * XztjJiaoYouModel back to the view. The view given to the constructor is held by both MainService
 * and every listener built here.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.XztjJiaoYouModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiaYouTongJiNewContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiaYouTongJiNewPresenter implements JiaYouTongJiNewContract.JiaYouTongJiNewPresenter{
    private JiaYouTongJiNewContract.JiaYouTongJiNewView mView;

    private MainService mainService;

    public JiaYouTongJiNewPresenter(JiaYouTongJiNewContract.JiaYouTongJiNewView view){
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void newoil_getallusermsg(String userId, String sqrMsgTime) {
        // The userId and sqrMsgTime go to MainService unchanged. A null model reaches no view
        // method, so newoil_getallusermsgSuccess never receives null.
        mainService.newoil_getallusermsg(userId, sqrMsgTime, new ComResultListener<XztjJiaoYouModel>(mView) {
            @Override
            public void success(XztjJiaoYouModel model) {
                if (model != null){
                    mView.newoil_getallusermsgSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // Base handling runs first and shows the server message. Then the view hides
                // progress.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    /**
     * No setup happens here, so nothing loads until the view calls newoil_getallusermsg.
     */
    @Override
    public void start() {

    }
}
