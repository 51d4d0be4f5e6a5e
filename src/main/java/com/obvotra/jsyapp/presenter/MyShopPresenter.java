/*
 * Requests shop index data for a user_id and store_id through MainService and hands a non-null
 * ShopindexModel to the view. Errors go to the listener's base handling, and then the progress
 * indicator is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ShopindexModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.MyShopContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads the shop dashboard (today's figures) and forwards it to the view.
 */
public class MyShopPresenter implements MyShopContract.MyShopPresenter {
    private MyShopContract.MyShopView mView;
    private MainService mainService;

    public MyShopPresenter(MyShopContract.MyShopView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    /**
     * Nothing loads on start; the view triggers hfwgetshopindex itself, and because nothing is
     * cached each call issues a new request.
     */
    @Override
    public void start() {

    }

    @Override
    public void hfwgetshopindex(String user_id, String store_id) {
        mainService.hfwgetshopindex(user_id, store_id, new ComResultListener<ShopindexModel>(mView) {
            @Override
            public void success(ShopindexModel shopindexModel) {
                if (shopindexModel != null) {
                    mView.hfwgetshopindexSuccess(shopindexModel);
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
