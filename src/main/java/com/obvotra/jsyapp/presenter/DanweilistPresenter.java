/*
 * Fetches, deletes and saves entries for an organization through MainService, reporting to the
 * view. Each success handler passes a non-null result on and does nothing for null. The view
 * callbacks reached are hfwyxgetPinpaiSuccess, hfwyxdelpinpaiSuccess and hfwyxsetCateSuccess, so a
 * view implementing this contract receives these entries through those methods. Errors run the
 * base listener handling, then hide progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.DanweilistModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.DanweilistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class DanweilistPresenter implements DanweilistContract.DanweilistPresenter {

    private DanweilistContract.DanweilistView mView;
    private MainService mainService;

    public DanweilistPresenter(DanweilistContract.DanweilistView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwyxgetDanwei(String organ_id) {
        mainService.hfwyxgetDanwei(organ_id, new ComResultListener<DanweilistModel>(mView) {
            @Override
            public void success(DanweilistModel danweilistModel) {
                if (danweilistModel != null) {
                    // The list result goes to hfwyxgetPinpaiSuccess; this presenter has no other
                    // list callback.
                    mView.hfwyxgetPinpaiSuccess(danweilistModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                // The base error handling, which shows the message, runs before the progress is
                // hidden.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void hfwyxdeldanwei(String brand_id, String organ_id) {
        // brand_id names the entry to delete and is passed through together with organ_id.
        mainService.hfwyxdeldanwei(brand_id, organ_id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.hfwyxdelpinpaiSuccess(baseBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                // Base handling first, then hideProgress, as in the list request.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void hfwyxsetDanwei(String organ_id, String brand_name, String brand_id, String group_image) {
        // group_image is forwarded as given; this class does no upload or check of it.
        mainService.hfwyxsetDanwei(organ_id, brand_name, brand_id, group_image, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.hfwyxsetCateSuccess(baseBean);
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
