/*
 * Lets an order detail view load an order by order_id and then submit a change with state and type
 * through MainService. The two calls are independent: the presenter keeps no copy of the loaded
 * order, so the view must supply order_id again when it calls hfwogdodingdan.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.OrderDetailDaiChuLiModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.OrderDetailDaiChuLiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Loads one shop order and moves it to its next state.
 */
public class OrderDetailDaiChuLiPresenter implements OrderDetailDaiChuLiContract.OrderDetailDaiChuLiPresenter {
    private OrderDetailDaiChuLiContract.OrderDetailDaiChuLiView mView;
    private MainService mainService;

    public OrderDetailDaiChuLiPresenter(OrderDetailDaiChuLiContract.OrderDetailDaiChuLiView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwogdingdandetial(String order_id) {
        mainService.hfwogdingdandetial(order_id, new ComResultListener<OrderDetailDaiChuLiModel>(mView) {
            @Override
            public void success(OrderDetailDaiChuLiModel orderDetailDaiChuLiModel) {
                // A null detail model is discarded without telling the view.
                if (orderDetailDaiChuLiModel != null) {
                    mView.hfwogdingdandetialSuccess(orderDetailDaiChuLiModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void hfwogdodingdan(String order_id, String state, int type) {
        // type is an int while state is a String; both pass to the service unchanged, with no
        // range check here.
        mainService.hfwogdodingdan(order_id, state, type, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.hfwogdodingdanSuccess(baseBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                // Base error handling runs first, then the progress indicator is hidden.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
