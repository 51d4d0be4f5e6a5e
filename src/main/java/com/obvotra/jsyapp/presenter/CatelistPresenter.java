/*
 * Loads a paged category list, deletes a category and saves one, each through MainService with a
 * listener bound to the view. Each success handler forwards a non-null result to its own view
 * callback and ignores a null one, with no hideProgress in that case. Each error handler runs the
 * base listener logic before hiding progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.CatelistModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.CatelistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class CatelistPresenter implements CatelistContract.CatelistPresenter {
    private CatelistContract.CatelistView mView;
    private MainService mainService;

    public CatelistPresenter(CatelistContract.CatelistView mView) {
        this.mView = mView;
        // Created once and shared by all three requests.
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwyxgetCatelist(String organ_id, int page) {
        // page is passed through as given; this class keeps no paging state.
        mainService.hfwyxgetCatelist(organ_id, page, new ComResultListener<CatelistModel>(mView) {
            @Override
            public void success(CatelistModel catelistModel) {
                if (catelistModel != null) {
                    mView.hfwyxgetCatelistSuccess(catelistModel);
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
    public void hfwyxdelcate(String cate_id, String organ_id) {
        mainService.hfwyxdelcate(cate_id, organ_id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    // The raw BaseBean is handed on so the view can read the server reply.
                    mView.hfwyxdelcateSuccess(baseBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                // Same handling as the list error: base logic first, then hideProgress.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void hfwyxsetCate(String organ_id, String cate_name, String parent_id, String cate_id) {
        // cate_id and parent_id are passed through unchanged; this class adds no checks on them.
        mainService.hfwyxsetCate(organ_id, cate_name, parent_id, cate_id, new ComResultListener<BaseBean>(mView) {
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
