/*
 * Fetches a page from MainService.getOutRepairList for a user, search text and an estate keyword,
 * delivering a WxjdBean to the view. It shares the WxjdBean reply type with WxjdPresenter but
 * calls a different service method and takes no type argument.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxjdBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxjdYiwaibaoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxjdYiwaibaoPresenter implements WxjdYiwaibaoContract.WxjdYiwaibaoPresenter {

    private final MainService mainService;
    private WxjdYiwaibaoContract.WxjdYiwaibaoView mView;

    public WxjdYiwaibaoPresenter(WxjdYiwaibaoContract.WxjdYiwaibaoView view) {
        this.mView = view;
        mainService=new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getOutRepairList(String userId, String page, String search, String estatekeyword) {
        // page comes before search here, the reverse of the order getRepairListv3 uses in
        // WxjdPresenter.
        mainService.getOutRepairList(userId,page,search,estatekeyword,new ComResultListener<WxjdBean>(mView) {
            @Override
            public void success(WxjdBean wxjdBean) {
                if (wxjdBean != null)
                    mView.getOutRepairListSuccess(wxjdBean);
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
