/*
 * Uploads a voucher for a user through MainServiceQy, sending usid, uplimg and offlineid. It also
 * fetches a TokenModelQy through the same service for the view's getTokenSuccess. Both calls share
 * one final service built from the view and use base error handling followed by hiding progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModelQy;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.UploadVoucherContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * UploadVoucher
 */
public class UploadVoucherPresenter implements UploadVoucherContract.UploadVoucherPresenter {
  private UploadVoucherContract.UploadVoucherView mView;
  private final MainServiceQy mainService;

  public UploadVoucherPresenter(UploadVoucherContract.UploadVoucherView mView) {
    this.mView = mView;
    mainService = new MainServiceQy(mView);
  }

  @Override
  public void start() {
  }

  @Override
  public void postUploadVoucher(String usid, String uplimg, String offlineid) {
    mainService.postUploadVoucher(usid, uplimg, offlineid, new ComResultListener<BaseBean>(mView) {
      @Override
      public void success(BaseBean baseBean) {
        // On a non-null result the view is told of success first and then shown the result's msg;
        // the BaseBean itself is never passed to the view.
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
