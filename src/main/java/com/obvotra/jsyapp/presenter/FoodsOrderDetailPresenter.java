/*
 * Drives a food sale order detail screen over MainServiceQy. foodsOrderDetail loads the order for
 * a sale id, and foodsFahuo sends a second request keyed by a sale id. Each passes a view-bound
 * listener. A non-null reply goes to the matching view success method, and an error runs base
 * listener handling before hiding progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.FoodsOrderDetailModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.FoodsOrderDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class FoodsOrderDetailPresenter implements FoodsOrderDetailContract.FoodsOrderDetailPresenter{
    private FoodsOrderDetailContract.FoodsOrderDetailView mView;
    /**
     * Built from the view; both requests go through this one instance.
     */
    private MainServiceQy mainServiceQy;
    public FoodsOrderDetailPresenter(FoodsOrderDetailContract.FoodsOrderDetailView view){
        mView=view;
        mainServiceQy=new MainServiceQy(view);
    }
    @Override
    public void start() {

    }

    @Override
    public void foodsOrderDetail(String saleId) {
        mainServiceQy.foodsOrderDetail(saleId, new ComResultListener<FoodsOrderDetailModel>(mView) {

            @Override
            public void success(FoodsOrderDetailModel foodsOrderDetailModel) {
                if (foodsOrderDetailModel != null) {
                    mView.foodsOrderDetailSuccess(foodsOrderDetailModel);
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
    public void foodsFahuo(String saleId) {
        // Nothing here reloads the detail after this call; a non-null BaseBean goes only to
        // foodsFahuoSuccess, and a null one reaches no callback.
        mainServiceQy.foodsFahuo(saleId, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean!=null){
                    mView.foodsFahuoSuccess(baseBean);
                }

            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, showing the message, then progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
