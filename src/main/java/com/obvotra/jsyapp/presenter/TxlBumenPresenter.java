/*
 * Requests a TxlbumenModel through MainService.postallBumenList, passing the username argument in
 * the same slot that TongxunluPresenter fills with a uid. A non-null result goes to the view's
 * TxlBumenSuccess. On error the base listener handling runs, then progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.TxlBumenContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * TxlBumen
 */
public class TxlBumenPresenter implements TxlBumenContract.TxlBumenPresenter {
  
  private TxlBumenContract.TxlBumenView mView;
  private MainService mainService;
  
  public TxlBumenPresenter(TxlBumenContract.TxlBumenView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }

  @Override
  public void postallBumenList(String username) {
    mainService.postallBumenList(username, new ComResultListener<TxlbumenModel>(mView) {
      @Override
      public void success(TxlbumenModel txlbumenModel) {
        // A null model is dropped without any view call.
        if (null != txlbumenModel) {
          mView.TxlBumenSuccess(txlbumenModel);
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
