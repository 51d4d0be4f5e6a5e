/*
 * Requests one page of list data for an organ_id through MainService and gives a non-null
 * ZhuangXiuModel to the view; failures run the base handling and then hideProgress. page travels
 * as a String, and the presenter keeps no paging state.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZhuangXiuModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ZhuangXiuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZhuangXiuPresenter implements ZhuangXiuContract.ZhuangXiuPresenter {
    private ZhuangXiuContract.ZhuangXiuView mView;
    private MainService mainService;

    public ZhuangXiuPresenter(ZhuangXiuContract.ZhuangXiuView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {
    }

    @Override
    public void jsy_zhuangxiulist(String organ_id, String page) {
        mainService.jsy_zhuangxiulist(organ_id, page, new ComResultListener<ZhuangXiuModel>(mView) {
            @Override
            public void success(ZhuangXiuModel model) {
                // Null results never reach jsy_zhuangxiulistSuccess.
                if (model != null) {
                    mView.jsy_zhuangxiulistSuccess(model);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling runs first, then the progress indicator is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
