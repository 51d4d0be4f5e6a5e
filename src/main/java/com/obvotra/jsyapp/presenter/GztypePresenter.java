/*
 * Fetches a GaizhangtypeModel list for a given token through MainService and hands a non-null
 * result to the view's gzListSuccess. Errors run the base listener handling before progress is
 * hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.GaizhangtypeModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.GztypeContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class GztypePresenter implements GztypeContract.GztypePresenter {

    private GztypeContract.GztypeView mView;
    private MainService mainService;
    public GztypePresenter(GztypeContract.GztypeView view) {
        this.mView = view;
        mainService=new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getGzList(String token) {
        // The interface method getGzList calls the service's differently cased GetGzList. The
        // token is passed as received, with no check for null or empty values.
        mainService.GetGzList(token, new ComResultListener<GaizhangtypeModel>(mView) {
            @Override
            public void success(GaizhangtypeModel gaizhangtypeModel) {
                if (gaizhangtypeModel!=null){
                    mView.gzListSuccess(gaizhangtypeModel);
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
