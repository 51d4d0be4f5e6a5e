/*
 * Connects a detail view to MainService for loading an entry by id and deleting content by
 * content_id, organ_id and type. Each request uses a new ComResultListener over the view and
 * passes a non-null model to the matching success callback. On error the base handling runs, and
 * then the progress indicator is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZuFangDeatilModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ZuFangDeatilContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Presenter for one rental. It loads the details and deletes the entry.
 */
public class ZuFangDeatilPresenter implements ZuFangDeatilContract.ZuFangDeatilPresenter {
    private ZuFangDeatilContract.ZuFangDeatilView mView;
    private MainService mainService;

    /**
     * The parameter shares the field's name, so the fields must be set through this.
     */
    public ZuFangDeatilPresenter(ZuFangDeatilContract.ZuFangDeatilView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getzufangdetail(String id) {
        mainService.getzufangdetail(id, new ComResultListener<ZuFangDeatilModel>(mView) {
            @Override
            public void success(ZuFangDeatilModel model) {
                if (model != null) {
                    mView.getzufangdetailSuccess(model);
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
        // type fills the slot that other presenters name cate_id.
        mainService.jsy_delcontentmsg(content_id, organ_id, type, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null) {
                    mView.jsy_delcontentmsgSuccess(model);
                }
            }

            @Override
            public void error(int error, String msg) {
                // Progress is hidden after the base handling returns.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
