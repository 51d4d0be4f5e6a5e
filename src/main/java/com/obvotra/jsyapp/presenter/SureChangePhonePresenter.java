/*
 * Sends three kinds of request through the single MainService built from the view. One requests a
 * verification code for a mobile number, one submits the old mobile, new mobile and code, and one
 * posts a token, user id and type through PostAddTuisongtoken. Each reports a non-null BaseBean to
 * its own success method on the view. The presenter keeps no state between calls, so call order,
 * such as requesting a code before changing the number, is left to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.SureChangePhoneContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * SureChangePhone
 */
public class SureChangePhonePresenter implements SureChangePhoneContract.SureChangePhonePresenter {

  private SureChangePhoneContract.SureChangePhoneView mView;
  private MainService mainService;

  public SureChangePhonePresenter(SureChangePhoneContract.SureChangePhoneView mView) {
    this.mView = mView;
    mainService = new MainService(mView);

  }

  @Override
  public void start() {

  }

  @Override
  public void getZlkSendyanzhengma(String mobile) {
    mainService.getZlkSendyanzhengma(mobile, new ComResultListener<BaseBean>(mView) {
      @Override
      public void success(BaseBean baseBean) {
        // A null BaseBean ends the call with neither a success callback nor hidden progress.
        if (null != baseBean) {
          mView.getZlkSendyanzhengmaSuccess(baseBean);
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
  public void getZlkChangeMobile(String oldmobile,String newmobile,String code) {
    // Old mobile, new mobile and code are forwarded unchanged and in that order; nothing here
    // checks that they differ or are non-empty.
    mainService.getZlkChangeMobile(oldmobile, newmobile, code, new ComResultListener<BaseBean>(mView) {
      @Override
      public void success(BaseBean baseBean) {
        if (null != baseBean) {
          mView.getZlkChangeMobileSuccess(baseBean);
        }
      }

      @Override
      public void error(int errorCode, String msg) {
        super.error(errorCode, msg);
        mView.hideProgress();
      }
    });
  }

  /**
   * All three calls here share one service and one error path: base handling, which toasts msg,
   * then hide progress.
   */
  @Override
  public void PostAddTuisongtoken(String token,String uid,String type) {
    mainService.PostAddTuisongtoken(token, uid, type, new ComResultListener<BaseBean>(mView) {
      @Override
      public void success(BaseBean baseBean) {
        if (null != baseBean) {
          mView.PostAddTuisongtokenSuccess(baseBean);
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
