/*
 * Submits tudouid, tudoutype, lianjie and usid unchanged, in that order, through
 * MainService.PostWaichutj, and gives a non-null BaseBean to the view's postWaichutjSuccess. On
 * failure the listener's base handling runs, then progress is hidden; no retry is made and no
 * state is kept.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.WaichuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Waichu
 */
public class WaichuPresenter implements WaichuContract.WaichuPresenter {
  
  private WaichuContract.WaichuView mView;
  private MainService mainService;
  
  public WaichuPresenter(WaichuContract.WaichuView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }


  @Override
  public void PostWaichutj(String tudouid, String tudoutype, String lianjie,String usid) {
    mainService.PostWaichutj(tudouid, tudoutype, lianjie, usid, new ComResultListener<BaseBean>(mView) {
      @Override
      public void success(BaseBean baseBean) {
        // A null result ends the call silently with no success callback.
        if (null != baseBean) {
          mView.postWaichutjSuccess(baseBean);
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
