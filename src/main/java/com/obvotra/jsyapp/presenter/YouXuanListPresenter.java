/*
 * Loads a page of goods list data from MainService using page and limit strings, and hands a
 * non-null YouXuanListModel to the view. No page state is kept here, so the caller tracks the next
 * page and its size.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YouXuanListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YouXuanListContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads a page of the shop's featured-goods videos.
 */
public class YouXuanListPresenter implements YouXuanListContract.YouXuanListPresenter {
    private YouXuanListContract.YouXuanListView mView;
    private MainService mainService;

    public YouXuanListPresenter(YouXuanListContract.YouXuanListView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwyxcontentgoodslist(String page, String limit) {
        // page and limit are forwarded as strings, with no conversion or bounds checks.
        mainService.hfwyxcontentgoodslist(page, limit, new ComResultListener<YouXuanListModel>(mView) {
            @Override
            public void success(YouXuanListModel youXuanListModel) {
                if (youXuanListModel != null) {
                    mView.hfwyxcontentgoodslistSuccess(youXuanListModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                // Progress is hidden after the base error handling.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
