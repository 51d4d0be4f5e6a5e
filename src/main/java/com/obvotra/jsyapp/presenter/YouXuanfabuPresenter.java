/*
 * Submits one goods record to MainService from six strings. A non-null BaseBean is reported to the
 * view; on failure the base error handling runs and progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YouXuanfabuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Publishes a featured-goods video.
 */
public class YouXuanfabuPresenter implements YouXuanfabuContract.YouXuanfabuPresenter {
    private YouXuanfabuContract.YouXuanfabuView mView;
    private MainService mainService;

    public YouXuanfabuPresenter(YouXuanfabuContract.YouXuanfabuView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwyxcontentgoodsmsg(String id, String images, String keywords, String title, String price, String content) {
        // All six values, including images and price, go through as plain strings; this presenter
        // does no formatting or validation of them.
        mainService.hfwyxcontentgoodsmsg(id, images, keywords, title, price, content, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // A null response gets no view callback.
                if (baseBean != null) {
                    mView.hfwyxcontentgoodsmsgSuccess(baseBean);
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
