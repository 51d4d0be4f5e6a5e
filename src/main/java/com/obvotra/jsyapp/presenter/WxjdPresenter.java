/*
 * Fetches one page of the getRepairListv3 list from MainService for a user, a type, search text, a
 * page and an estate keyword, then passes the WxjdBean to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.WxjdBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WxjdContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class WxjdPresenter implements WxjdContract.WxjdPresenter {
    private final MainService mainService;
    private WxjdContract.WxjdView mView;

    public WxjdPresenter(WxjdContract.WxjdView view) {
        this.mView = view;
        mainService=new MainService(view);
    }

    @Override
    public void start() {

    }



    @Override
    public void getRepairListv3(String userId, String type, String search, String page, String estatekeyword) {
        // page is a String, so any paging arithmetic happens in the caller. Each call fetches one
        // page, and the presenter keeps no page count.
        mainService.getRepairListv3(userId,type,search,page,estatekeyword,new ComResultListener<WxjdBean>(mView) {
            @Override
            public void success(WxjdBean wxjdBean) {
                if (wxjdBean != null)
                    mView.getRepairListv3Success(wxjdBean);
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
