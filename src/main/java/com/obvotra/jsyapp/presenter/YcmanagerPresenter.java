/*
 * Drives four car requests through one MainService: loading the full list, adding, deleting and
 * updating. The list comes back as YongchetypeModel and goes to PostgetAllCarSuccess. The three
 * changes come back as BaseBean and all report through PostaddCarSuccess. Each call is
 * asynchronous and is answered by its own ComResultListener.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YongchetypeModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YcmanagerContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YcmanagerPresenter implements YcmanagerContract.YcmanagerPresenter {

    private YcmanagerContract.YcmanagerView mView;
    private MainService mainService;

    public YcmanagerPresenter(YcmanagerContract.YcmanagerView view) {
        mView = view;
        // The same service instance, built with the view, carries all four requests.
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostgetAllCar(String url) {
        mainService.PostgetAllCar(url,new ComResultListener<YongchetypeModel>(mView) {
            @Override
            public void success(YongchetypeModel messageEvent) {
                // A null list is dropped, so the view gets no success call for it.
                if (messageEvent != null) {
                    mView.PostgetAllCarSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base error handling and its toast first, then hide progress. All four requests
                // share this order.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostaddCar(String url, String msg) {
        // msg is sent along with the url, while the delete request below takes only a url.
        mainService.PostaddCar(url, msg,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean messageEvent) {
                if (messageEvent != null) {
                    mView.PostaddCarSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostdeleteCar(String url) {
        mainService.PostdeleteCar(url,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean messageEvent) {
                if (messageEvent != null) {
                    // Delete reports through PostaddCarSuccess, so the view receives a delete's
                    // BaseBean through the same method as an add.
                    mView.PostaddCarSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostupdateCar(String url, String msg) {
        mainService.PostupdateCar(url,msg,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean messageEvent) {
                if (messageEvent != null) {
                    // Update also reports through PostaddCarSuccess, so any code the view runs for
                    // an add runs for an update too.
                    mView.PostaddCarSuccess(messageEvent);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
