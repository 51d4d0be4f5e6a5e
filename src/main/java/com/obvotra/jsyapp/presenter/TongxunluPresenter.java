/*
 * Loads a TxlbumenModel for a user id via MainService.postallBumenList and gives a non-null result
 * to the view's TongxunluSuccess. TxlBumenPresenter calls the same service method with the same
 * model type but reports to TxlBumenSuccess instead. Errors run the listener's base handling, then
 * hide the view's progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.TongxunluContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Tongxunlu
 */
public class TongxunluPresenter implements TongxunluContract.TongxunluPresenter {
  
  private TongxunluContract.TongxunluView mView;
  private MainService mainService;
  
  public TongxunluPresenter(TongxunluContract.TongxunluView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }


  @Override
  public void postallBumenList(String uid) {
    mainService.postallBumenList(uid, new ComResultListener<TxlbumenModel>(mView) {
      @Override
      public void success(TxlbumenModel txlbumenModel) {
        if (null != txlbumenModel) {
          mView.TongxunluSuccess(txlbumenModel);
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
