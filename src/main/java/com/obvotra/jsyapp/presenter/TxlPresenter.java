/*
 * Loads a TxlModel for a user id: the contract method postTxlList calls
 * MainService.postallTongxunluList, and a non-null result goes to the view's TxlSuccess.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.TxlModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.TxlContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Txl
 */
public class TxlPresenter implements TxlContract.TxlPresenter {
  
  private TxlContract.TxlView mView;
  private MainService mainService;
  
  public TxlPresenter(TxlContract.TxlView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }

  @Override
  public void postTxlList(String uid) {
    mainService.postallTongxunluList(uid, new ComResultListener<TxlModel>(mView) {
      @Override
      public void success(TxlModel txlModel) {
        // A null result produces no view call, and since progress is hidden here only on error, it
        // then stays as the view left it.
        if (null != txlModel) {
          mView.TxlSuccess(txlModel);
        }
      }

      // Base handling first, toasting msg, then hide progress.
      @Override
      public void error(int errorCode, String msg) {
        super.error(errorCode, msg);
        mView.hideProgress();
      }
    });
  }
}
