/*
 * Loads a JiayoudetailModel by id through MainService and hands a non-null result to the view
 * through PostoilDetailSuccess.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.JiayoudetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiayouinfotjContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * start() is empty, so nothing loads until the view calls PostoilDetail.
 */
public class JiayouinfotjPresenter implements JiayouinfotjContract.JiayouinfotjPresenter{
    private JiayouinfotjContract.JiayouinfotjView mView;
    private MainService mainService;

    /**
     * MainService is created here from the same view that every listener receives, so each
     * instance works with exactly one view.
     */
    public JiayouinfotjPresenter(JiayouinfotjContract.JiayouinfotjView view){
        mView = view;
        mainService = new MainService(view);
    }
    @Override
    public void PostoilDetail(String id) {
        // The id passes through unchanged, and a null model leaves PostoilDetailSuccess uncalled.
        mainService.PostoilDetail(id, new ComResultListener<JiayoudetailModel>(mView) {
            @Override
            public void success(JiayoudetailModel model) {
                if (model!= null){
                    mView.PostoilDetailSuccess(model);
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
