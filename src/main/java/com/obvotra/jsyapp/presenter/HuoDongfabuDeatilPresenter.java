/*
 * Passes a detail screen's two requests to MainService: loading one item by content_id and
 * deleting content by content, organ and category ids. Each call gets its own ComResultListener
 * bound to the view, and results reach the view only through that listener's success or error.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HuodongdetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HuoDongfabuDeatilContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HuoDongfabuDeatilPresenter implements HuoDongfabuDeatilContract.HuoDongfabuDeatilPresenter {
    private HuoDongfabuDeatilContract.HuoDongfabuDeatilView mView;
    private MainService mainService;

    public HuoDongfabuDeatilPresenter(HuoDongfabuDeatilContract.HuoDongfabuDeatilView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    /**
     * Left empty, so nothing is fetched on start and the view must ask for the detail itself.
     */
    @Override
    public void start() {
    }

    @Override
    public void hfw_fabu_gethuodongdetail(String content_id) {
        mainService.hfw_fabu_gethuodongdetail(content_id, new ComResultListener<HuodongdetailModel>(mView) {
            @Override
            public void success(HuodongdetailModel model) {
                // A null model is dropped: the view gets no success callback and this presenter
                // does not hide progress for it.
                if (model != null) {
                    mView.hfw_fabu_gethuodongdetailSuccess(model);
                }
            }

            @Override
            public void error(int code, String msg) {
                // The inherited error handling runs before the view's progress indicator is
                // hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void jsy_delcontentmsg(String content_id, String organ_id, String cate_id) {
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
