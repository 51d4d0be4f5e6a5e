/*
 * Fetches a store's category list and a filtered, sorted page of goods, as two independent
 * requests that each report to the view through their own success callback. Both share one
 * MainService built from the view. An error on either runs the base listener's handling and then
 * hides the view's progress, while a null reply reaches no callback. Neither method reads the
 * other's result.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.CatelistModel;
import com.obvotra.jsyapp.bean.GoodslistModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.GoodslistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads the shop's categories and a page of its goods, and forwards them to the view.
 */
public class GoodslistPresenter implements GoodslistContract.GoodslistPresenter {
    private GoodslistContract.GoodslistView mView;
    private MainService mainService;

    public GoodslistPresenter(GoodslistContract.GoodslistView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwyxgetCatelist(String storeId, int pageSize) {
        mainService.hfwyxgetCatelist(storeId, pageSize, new ComResultListener<CatelistModel>(mView) {
            @Override
            public void success(CatelistModel catelistModel) {
                if (catelistModel != null) {
                    mView.hfwyxgetCatelistSuccess(catelistModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void hfwyxgetGoodslist(String shopId, int typeId, int page, int count, String soryt, String name, String pinpai) {
        // All seven filters go through unchanged and in order: shopId, typeId, page, count, soryt,
        // name and pinpai; typeId, page and count are ints, the rest strings.
        mainService.hfwyxgetGoodslist(shopId, typeId, page, count, soryt, name, pinpai, new ComResultListener<GoodslistModel>(mView) {
            @Override
            public void success(GoodslistModel goodslistModel) {
                if (goodslistModel != null) {
                    mView.hfwyxgetGoodslistSuccess(goodslistModel);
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
