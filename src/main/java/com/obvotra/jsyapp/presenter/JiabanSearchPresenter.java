/*
 * Runs a search by query and userId through MainService and returns a non-null JiabanSearchModel
 * to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.JiabanSearchModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiabanSearchContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiabanSearchPresenter implements JiabanSearchContract.JiabanSearchPresenter{
    private JiabanSearchContract.JiabanSearchView mView;
    private MainService mainService;

    public JiabanSearchPresenter(JiabanSearchContract.JiabanSearchView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }

    @Override
    public void postSearchByName(String query,String userId) {
        // Both query and userId are forwarded unchanged, in that order. A null model produces no
        // callback.
        mainService.postSearchByName(query,userId, new ComResultListener<JiabanSearchModel>(mView) {
            @Override
            public void success(JiabanSearchModel model) {
                if (model!=null){
                    mView.postSearchByNameSuccess(model);
                }
            }

            // This override does not call super.error, so the base listener handling is skipped
            // here, unlike the other presenters. errCode and msg go unused, and the view only
            // hides its progress.
            @Override
            public void error(int errCode, String msg) {
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }

}
