/*
 * Connects one detail view to MainService for loading an entry by id and deleting content by
 * content_id, organ_id and type. Each request builds a new ComResultListener over the view. A
 * non-null result goes to the matching success callback, and an error goes to the base handler and
 * then to hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XinFangDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XinFangFangDeatilContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Presenter for one new house. It loads the details and deletes the entry.
 */
public class XinFangFangDeatilPresenter implements XinFangFangDeatilContract.XinFangFangDeatilPresenter {
    private XinFangFangDeatilContract.XinFangFangDeatilView mView;
    private MainService mainService;

    /**
     * The constructor parameter shadows the field, hence the explicit this qualifiers.
     */
    public XinFangFangDeatilPresenter(XinFangFangDeatilContract.XinFangFangDeatilView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getxinfangdetail(String id) {
        mainService.getxinfangdetail(id, new ComResultListener<XinFangDetailModel>(mView) {
            @Override
            public void success(XinFangDetailModel model) {
                if (model != null) {
                    mView.getxinfangdetailSuccess(model);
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
        // The third argument is named type here, but it fills the same slot where other presenters
        // pass a cate_id.
        mainService.jsy_delcontentmsg(content_id, organ_id, type, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null) {
                    mView.jsy_delcontentmsgSuccess(model);
                }
            }

            // Progress is hidden only after the base error handling returns.
            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
