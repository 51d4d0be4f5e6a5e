/*
 * Loads one JiabanrecordDetailModel by id and submits a decision with shenpijiaban, both through
 * the same MainService. Each request has its own listener: a non-null result goes to the matching
 * success method on the view, and a null result is dropped. The calls share only mView and
 * mainService, so the code does not enforce loading the detail before submitting.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiabanrecordDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiabanspDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiabanspDetailPresenter implements JiabanspDetailContract.JiabanspDetailPresenter{
    private JiabanspDetailContract.JiabanspDetailView mView;

    private MainService mainService;

    public JiabanspDetailPresenter(JiabanspDetailContract.JiabanspDetailView view){
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void getjiabandetail(String id) {
        mainService.getjiabandetail(id, new ComResultListener<JiabanrecordDetailModel>(mView) {
            @Override
            public void success(JiabanrecordDetailModel model) {
                if (model != null){
                    mView.getjiabandetailSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void shenpijiaban(String id, String spzt, String ms, String shspr, String ejspr) {
        // The five strings are forwarded in the order id, spzt, ms, shspr, ejspr. The view learns
        // of success only through a non-null BaseBean.
        mainService.shenpijiaban(id, spzt, ms, shspr, ejspr, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null){
                    mView.shenpijiabanSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // Both calls share this order: base handling, which shows msg, then hide progress.
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
