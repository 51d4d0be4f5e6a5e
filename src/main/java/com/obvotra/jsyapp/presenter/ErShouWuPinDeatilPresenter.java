/*
 * Fetches one second-hand item's details by id and deletes a content entry, passing each server
 * reply to the view given at construction. Each call goes through the MainService built from that
 * same view. Each call also gets its own anonymous listener bound to the view, which forwards a
 * non-null result and, on error, runs the base listener's handling before hiding the view's
 * progress. The two requests share no state in this class.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ErShouWuPinDeatilModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ErShouWuPinDeatilContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Presenter for one second-hand item. It loads the details and deletes the entry.
 */
public class ErShouWuPinDeatilPresenter implements ErShouWuPinDeatilContract.ErShouWuPinDeatilPresenter {
    private ErShouWuPinDeatilContract.ErShouWuPinDeatilView mView;
    private MainService mainService;

    public ErShouWuPinDeatilPresenter(ErShouWuPinDeatilContract.ErShouWuPinDeatilView mView) {
        this.mView = mView;
        // Built once per presenter from the same view, and shared by both requests below.
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfw_getsecondgoodsdetail(String id) {
        mainService.hfw_getsecondgoodsdetail(id, new ComResultListener<ErShouWuPinDeatilModel>(mView) {
            @Override
            public void success(ErShouWuPinDeatilModel model) {
                // A null reply produces no view callback at all, not even hideProgress.
                if (model != null) {
                    mView.hfw_getsecondgoodsdetailSuccess(model);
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
    public void jsy_delcontentmsg(String content_id, String organ_id, String type) {
        mainService.jsy_delcontentmsg(content_id, organ_id, type, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null) {
                    mView.jsy_delcontentmsgSuccess(model);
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
