/*
 * Loads a HunJia entry's detail for a content id and a user, and deletes a content entry,
 * reporting each reply to the view. Both calls use the MainService built from the view. A non-null
 * reply goes to the view and a null one reaches no callback. An error runs the base listener's
 * handling before hiding progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HunJiaDeatilModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HunJiaDeatilContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HunJiaDeatilPresenter implements HunJiaDeatilContract.HunJiaDeatilPresenter {
    private HunJiaDeatilContract.HunJiaDeatilView mView;
    private MainService mainService;

    public HunJiaDeatilPresenter(HunJiaDeatilContract.HunJiaDeatilView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void getHunjiaInfo(String content_id, String user_id) {
        mainService.getHunjiaInfo(content_id, user_id, new ComResultListener<HunJiaDeatilModel>(mView) {
            @Override
            public void success(HunJiaDeatilModel model) {
                if (model != null) {
                    // The detail model is delivered through the view's
                    // hfw_getsecondgoodsdetailSuccess callback, the same name the second-hand
                    // detail view uses.
                    mView.hfw_getsecondgoodsdetailSuccess(model);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void jsy_delcontentmsg(String content_id, String organ_id, String cate_id) {
        // cate_id fills the same third argument of jsy_delcontentmsg that the second-hand detail
        // presenter fills with its type value.
        mainService.jsy_delcontentmsg(content_id, organ_id, cate_id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null) {
                    mView.jsy_delcontentmsgSuccess(model);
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
