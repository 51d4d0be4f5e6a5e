/*
 * Fetches a TxlInfoModel for an id through MainService.postTxlInfo and passes a non-null one to
 * the view's TxlInfoSuccess.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.TxlInfoModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.TxlInfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * TxlInfo
 */
public class TxlInfoPresenter implements TxlInfoContract.TxlInfoPresenter {
  
  private TxlInfoContract.TxlInfoView mView;
  private MainService mainService;
  
  public TxlInfoPresenter(TxlInfoContract.TxlInfoView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }


  @Override
  public void postTxlInfo(String id) {
    mainService.postTxlInfo(id, new ComResultListener<TxlInfoModel>(mView) {
      @Override
      public void success(TxlInfoModel txlInfoModel) {
        if (null != txlInfoModel) {
          mView.TxlInfoSuccess(txlInfoModel);
        }
      }

      @Override
      public void error(int errorCode, String msg) {
        super.error(errorCode, msg);
        // Unlike the other error handlers here, this one also tells the view through TxlInfoError,
        // after base handling and before progress is hidden, so the screen can react beyond hiding
        // progress.
        mView.TxlInfoError();
        mView.hideProgress();
      }
    });
  }
}
