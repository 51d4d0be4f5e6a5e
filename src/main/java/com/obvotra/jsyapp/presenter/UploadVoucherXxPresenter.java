/*
 * Mirrors UploadVoucherPresenter but calls MainServiceQy.xxpostUploadVoucher with usid,
 * courseOnlineId and uplimg, and fetches a TokenModelQy the same way for getTokenSuccess. On
 * success the view hears of the upload and then sees the result's msg. On errors, base handling
 * runs before progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModelQy;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.UploadVoucherXxContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * UploadVoucherXx
 */
public class UploadVoucherXxPresenter implements UploadVoucherXxContract.UploadVoucherXxPresenter {
  
  private UploadVoucherXxContract.UploadVoucherXxView mView;
  private MainServiceQy mainService;
  
  public UploadVoucherXxPresenter(UploadVoucherXxContract.UploadVoucherXxView mView) {
    this.mView = mView;
    mainService =new MainServiceQy(mView);
    
  }

  @Override
  public void start() {

  }

  @Override
  public void postUploadVoucher(String usid, String courseOnlineId, String uplimg) {
    // Argument order differs from UploadVoucherPresenter: courseOnlineId comes before uplimg, and
    // the service call keeps that same order.
    mainService.xxpostUploadVoucher(usid, courseOnlineId, uplimg, new ComResultListener<BaseBean>(mView) {
      @Override
      public void success(BaseBean baseBean) {
        if (null != baseBean) {
          mView.postUploadVoucherSuccess();
          mView.showToast(baseBean.getMsg());
        }
      }

      @Override
      public void error(int errorCode, String msg) {
        super.error(errorCode, msg);
        mView.hideProgress();
      }
    });
  }

  @Override
  public void getToken() {
    mainService.getToken(new ComResultListener<TokenModelQy>(mView) {
      @Override
      public void success(TokenModelQy tokenModelQy) {
        // A null token is ignored, so a view waiting on it gets no callback.
        if (null != tokenModelQy) {
          mView.getTokenSuccess(tokenModelQy);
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
