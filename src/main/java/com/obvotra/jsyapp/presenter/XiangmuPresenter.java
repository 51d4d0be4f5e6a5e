/*
 * Sends a search string and a uuid to PostXtjcprojectSelect on MainService, and passes a non-null
 * XiangmuModel to the view. If the call fails, the base listener's handling runs, then the view
 * hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.XiangmuModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XiangmuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XiangmuPresenter implements XiangmuContract.XiangmuPresenter {
    private MainService mainService;
    private XiangmuContract.XiangmuView mView;

    public XiangmuPresenter(XiangmuContract.XiangmuView xiangmuView) {
        mView = xiangmuView;
        mainService = new MainService(xiangmuView);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostXtjcprojectSelect(String search, String uuid) {
        // An empty search string is forwarded unchanged, because no trimming or defaulting happens
        // here.
        mainService.PostXtjcprojectSelect(search, uuid, new ComResultListener<XiangmuModel>(mView) {
            @Override
            public void success(XiangmuModel xiangmuModel) {
                // A null model produces no callback, so the view stays as it was, including any
                // progress indicator.
                if (xiangmuModel != null) {
                    mView.PostXtjcprojectSelectSuccess(xiangmuModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // Base error handling, which shows the message, runs before progress is hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
