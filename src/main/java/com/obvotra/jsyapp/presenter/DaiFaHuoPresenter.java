/*
 * Lists orders for a company and marks an order as shipped, both through one MainServiceQy built
 * from the view. qiyeOrderList forwards companyId, page and status as strings, and a non-null
 * model goes to qiyeOrderListSuccess. foodsFahuo sends one orderId, and a non-null BaseBean goes
 * to foodsFahuoSuccess. Errors run the base handling, then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QiyeOrderListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.DaiFaHuoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class DaiFaHuoPresenter implements DaiFaHuoContract.DaiFaHuoPresenter{

    private DaiFaHuoContract.DaiFaHuoView mView;
    private MainServiceQy mainServiceQy;


    public DaiFaHuoPresenter(DaiFaHuoContract.DaiFaHuoView mView) {
        this.mView = mView;
        mainServiceQy = new MainServiceQy(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void qiyeOrderList(String companyId, String page, String status) {
        // page and status are passed through as strings with no parsing or range check. Paging and
        // filtering are therefore left entirely to the service and the caller.
        mainServiceQy.qiyeOrderList(companyId, page, status, new ComResultListener<QiyeOrderListModel>(mView) {
            @Override
            public void success(QiyeOrderListModel qiyeOrderListModel) {
                // A null list model leaves the view without a success callback or a progress
                // change.
                if (qiyeOrderListModel != null) {
                    mView.qiyeOrderListSuccess(qiyeOrderListModel);
                }
            }
            @Override
            public void error(int code, String message) {
                // Calling super.error first keeps the listener's shared error handling ahead of
                // the view-specific hideProgress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void foodsFahuo(String orderId) {
        mainServiceQy.foodsFahuo(orderId, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // A null result after shipping means foodsFahuoSuccess is never called for that
                // order.
                if (baseBean != null) {
                    mView.foodsFahuoSuccess(baseBean);
                }
            }
            @Override
            public void error(int code, String message) {
                // Errors from either call end the same way: base handling, which toasts, then hide
                // progress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
