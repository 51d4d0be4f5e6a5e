/*
 * Connects a detail view to MainService for loading one item by content_id and deleting content by
 * content_id, organ_id and cate_id. Results return through a new ComResultListener for each call.
 * Non-null models reach the view's success callbacks, and errors run the base handling before
 * hiding progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhuangXiuDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ZhuangXiuDeatilContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZhuangXiuDeatilPresenter implements ZhuangXiuDeatilContract.ZhuangXiuDeatilPresenter {
    private ZhuangXiuDeatilContract.ZhuangXiuDeatilView mView;
    private MainService mainService;

    public ZhuangXiuDeatilPresenter(ZhuangXiuDeatilContract.ZhuangXiuDeatilView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    /**
     * Empty, so the view has to request the detail itself.
     */
    @Override
    public void start() {
    }

    @Override
    public void jsy_zhuangxiudetail(String content_id) {
        mainService.jsy_zhuangxiudetail(content_id, new ComResultListener<ZhuangXiuDetailModel>(mView) {
            @Override
            public void success(ZhuangXiuDetailModel model) {
                if (model != null) {
                    mView.jsy_zhuangxiudetailSuccess(model);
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
        // This is the same delete call, with the same argument order, that the other detail
        // presenters use.
        mainService.jsy_delcontentmsg(content_id, organ_id, cate_id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                // A null reply is dropped silently.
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
