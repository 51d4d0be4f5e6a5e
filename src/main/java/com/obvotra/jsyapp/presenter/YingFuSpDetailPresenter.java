/*
 * Fetches the detail of one record by id and submits a check on it with status, remark, item id
 * and file names, both through one MainService built from the view. Each call passes a
 * ComResultListener bound to the view. A non-null result goes to the view's matching success
 * method, and an error runs the listener's base handling and then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YingFuSpDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YingFuSpDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YingFuSpDetailPresenter implements YingFuSpDetailContract.YingFuSpDetailPresenter {
    private YingFuSpDetailContract.YingFuSpDetailView mView;
    private MainService mainService;
    public YingFuSpDetailPresenter(YingFuSpDetailContract.YingFuSpDetailView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void newxtjcgetyingfusqdetail(String id) {
        mainService.newxtjcgetyingfusqdetail(id, new ComResultListener<YingFuSpDetailBean>(mView) {
            @Override
            public void success(YingFuSpDetailBean bean) {
                // A null bean is dropped: the view gets no success call, and this listener does
                // not hide progress.
                if (bean != null) {
                    mView.newxtjcgetyingfusqdetailSuccess(bean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // The base listener's error handling, which shows the message, runs before the
                // progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void newxtjcbosscheckyfsq(String id, String status, String remark, String itemId, String fileNames) {
        // All five arguments go to MainService unchanged; nothing here checks them for null or
        // empty.
        mainService.newxtjcbosscheckyfsq(id, status, remark, itemId, fileNames, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.newxtjcbosscheckyfsqSuccess(bean);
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
    public void start() {

    }
}
