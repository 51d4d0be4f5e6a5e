/*
 * Loads and deletes GongZuoJingLi records through MainService for one view. Both calls forward a
 * non-null body to their own view callback and ignore a null one. On error, the base listener
 * handling runs and then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.GongZuoJingLiModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.GongZuoJingLiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class GongZuoJingLiPresenter implements GongZuoJingLiContract.GongZuoJingLiPresenter {

    private GongZuoJingLiContract.GongZuoJingLiView mView;
    private MainService mainService;

    public GongZuoJingLiPresenter(GongZuoJingLiContract.GongZuoJingLiView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void findGongZuoJingLi(String memberId) {
        // memberId selects whose records are loaded. The whole GongZuoJingLiModel goes to the view
        // as received, without filtering or sorting here.
        mainService.findGongZuoJingLi(memberId, new ComResultListener<GongZuoJingLiModel>(mView) {
            @Override
            public void success(GongZuoJingLiModel gongZuoJingLiModel) {
                if (gongZuoJingLiModel != null){
                    mView.GongZuoJingLiSuccess(gongZuoJingLiModel);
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
    public void delGongZuoJingLi(String id) {
        // A delete takes a record id, not a memberId. This presenter does not call
        // findGongZuoJingLi after a delete, so the shown list changes only if findGongZuoJingLi is
        // invoked again.
        mainService.delGongZuoJingLi(id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.DelGongZuoJingLiSuccess(baseBean);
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
