/*
 * Loads one record's detail by id and submits a check on it with status, remark, item id and file
 * names, each through the single MainService that the constructor builds from the view. Both
 * requests hand results back through a ComResultListener bound to that view. It calls the view's
 * matching success method for a non-null bean and, on error, runs base handling followed by
 * hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YingShouSpDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.YingShouSpDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class YingShouSpDetailPresenter implements YingShouSpDetailContract.YingShouSpDetailPresenter {
    private YingShouSpDetailContract.YingShouSpDetailView mView;
    private MainService mainService;
    public YingShouSpDetailPresenter(YingShouSpDetailContract.YingShouSpDetailView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void newxtjcgethuikuansqdetail(String id) {
        mainService.newxtjcgethuikuansqdetail(id, new ComResultListener<YingShouSpDetailBean>(mView) {
            @Override
            public void success(YingShouSpDetailBean bean) {
                // If the bean is null, the view is not called and progress stays as it was.
                if (bean != null) {
                    mView.newxtjcgethuikuansqdetailSuccess(bean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base error handling comes first and shows msg; the view then hides its progress.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void newxtjcbosscheckhksq(String id, String status, String remark, String itemId, String fileNames) {
        // The arguments are passed on as given, with no null or empty check here.
        mainService.newxtjcbosscheckhksq(id, status, remark, itemId, fileNames, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.newxtjcbosscheckhksqSuccess(bean);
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
