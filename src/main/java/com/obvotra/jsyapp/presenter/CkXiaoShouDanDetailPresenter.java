/*
 * Requests one sale-detail record by id through MainService and delivers it to the view. An
 * anonymous ComResultListener carries the result back. A non-null bean goes to
 * newxtjcgetchuhuodetailSuccess. Errors pass through the listener's base handling, then
 * hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.CkXiaoShouDanDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.CkXiaoShouDanDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class CkXiaoShouDanDetailPresenter implements CkXiaoShouDanDetailContract.CkXiaoShouDanDetailPresenter{

    private CkXiaoShouDanDetailContract.CkXiaoShouDanDetailView mView;
    private MainService mainService;


    public CkXiaoShouDanDetailPresenter(CkXiaoShouDanDetailContract.CkXiaoShouDanDetailView mView) {
        this.mView = mView;
        // The view goes to the service too, and the single service instance serves every call this
        // presenter makes.
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void newxtjcgetchuhuodetail(String id) {
        mainService.newxtjcgetchuhuodetail(id, new ComResultListener<CkXiaoShouDanDetailBean>(mView) {
            @Override
            public void success(CkXiaoShouDanDetailBean sellDetailBean) {
                // A null sellDetailBean is ignored, so the view gets neither a success callback
                // nor a progress change.
                if (sellDetailBean != null) {
                    mView.newxtjcgetchuhuodetailSuccess(sellDetailBean);
                }
            }
            @Override
            public void error(int code, String message) {
                // The shared listener handles the error first and shows the message. Then the view
                // drops its progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
