/*
 * Asks MainService for trade records for a user id from a start time, and gives a non-null
 * YslwjlModel to the view's getTradeRecordSuccess. The view is passed both to MainService and to
 * the ComResultListener, so the request and its callbacks report to the same screen.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.YslwjlModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.SkinfoContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Skinfo
 */
public class SkinfoPresenter implements SkinfoContract.SkinfoPresenter {
  
  private SkinfoContract.SkinfoView mView;
  private MainService mainService;
  
  public SkinfoPresenter(SkinfoContract.SkinfoView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }

  @Override
  public void getTradeRecord(String uid,String starttime) {
    mainService.getTradeRecord(uid, starttime, new ComResultListener<YslwjlModel>(mView) {
      @Override
      public void success(YslwjlModel yslwjlModel) {
        // A null body is dropped silently: the view gets no success call, and this branch does not
        // hide progress.
        if (null != yslwjlModel) {
          mView.getTradeRecordSuccess(yslwjlModel);
        }
      }

      @Override
      public void error(int errorCode, String msg) {
        // The base error handling runs first and shows the server message. After that, progress is
        // hidden.
        super.error(errorCode, msg);
        mView.hideProgress();
      }
    });
  }
}
