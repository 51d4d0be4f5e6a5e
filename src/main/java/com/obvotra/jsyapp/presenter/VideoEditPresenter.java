/*
 * Fetches a TokenModel through MainService.huaifuwanggetToken and passes a non-null one to the
 * view's huaifuwanggetTokenSuccess. The request takes no arguments from the caller. Errors run the
 * base listener handling and then hide the view's progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.VideoEditContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * VideoEdit
 */
public class VideoEditPresenter implements VideoEditContract.VideoEditPresenter {
  
  private VideoEditContract.VideoEditView mView;
  private MainService mainService;
  
  public VideoEditPresenter(VideoEditContract.VideoEditView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }


  @Override
  public void huaifuwanggetToken() {
    mainService.huaifuwanggetToken(new ComResultListener<TokenModel>(mView) {
      @Override
      public void success(TokenModel tokenModel) {
        // A null token yields no view call.
        if (null != tokenModel) {
          mView.huaifuwanggetTokenSuccess(tokenModel);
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
