/*
 * Asks MainService for sales money for a user_id between start and end and delivers a non-null
 * ShopZongErDayModel to the view. Each call makes a new listener, so several ranges can be
 * requested in a row without shared state.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ShopZongErDayModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ShopZongErDayContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads the shop's sales totals between two dates; the day, month and year pages share it.
 */
public class ShopZongErDayPresenter implements ShopZongErDayContract.ShopZongErDayPresenter {
    private ShopZongErDayContract.ShopZongErDayView mView;
    private MainService mainService;

    public ShopZongErDayPresenter(ShopZongErDayContract.ShopZongErDayView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwgetxiaoshoumoney(String user_id, String start, String end) {
        // start and end are passed through as given; this presenter does not parse them or check
        // that start comes before end.
        mainService.hfwgetxiaoshoumoney(user_id, start, end, new ComResultListener<ShopZongErDayModel>(mView) {
            @Override
            public void success(ShopZongErDayModel shopZongErDayModel) {
                if (shopZongErDayModel != null) {
                    mView.hfwgetxiaoshoumoneySuccess(shopZongErDayModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
