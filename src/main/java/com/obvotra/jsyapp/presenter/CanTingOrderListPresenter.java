/*
 * Fetches a page of dining-hall orders through MainServiceQy rather than MainService and hands a
 * non-null DiningHallOrderListModel to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.DiningHallOrderListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.CanTingOrderListContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class CanTingOrderListPresenter implements CanTingOrderListContract.CanTingOrderListPresenter{

    private CanTingOrderListContract.CanTingOrderListView mView;
    private MainServiceQy mainServiceQy;

    public CanTingOrderListPresenter(CanTingOrderListContract.CanTingOrderListView mView) {
        this.mView = mView;
        // MainServiceQy is built from the view in the same way MainService is in the other
        // presenters.
        mainServiceQy = new MainServiceQy(mView);
    }

    @Override
    public void start() {

    }
    @Override
    public void diningHallOrderList(String token, String pageIndex, String pageCount, String orderStatus, String orderType) {
        // pageIndex, pageCount, orderStatus and orderType are all strings forwarded untouched.
        // Paging arithmetic and filter values are left to the caller. The success parameter is
        // named baseBean but holds the order-list model.
        mainServiceQy.diningHallOrderList(token, pageIndex, pageCount, orderStatus, orderType, new ComResultListener<DiningHallOrderListModel>(mView) {
            @Override
            public void success(DiningHallOrderListModel baseBean) {
                if (null != baseBean){
                    mView.diningHallOrderListSuccess(baseBean);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
