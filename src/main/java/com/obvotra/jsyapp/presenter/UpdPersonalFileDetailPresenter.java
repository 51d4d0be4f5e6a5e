/*
 * Makes two independent calls through one MainService built from the view. checkUserinfo sends a
 * usid, idcard and code and reports a non-null BaseBean to checkUserinfoSuccess. getUserInfoDetail
 * loads an UpdPersonalFileDetailModel for a usid into getUserInfoDetailSuccess. The presenter
 * holds no state, so nothing forces the check to run before or after loading the details.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.UpdPersonalFileDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.UpdPersonalFileDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * UpdPersonalFileDetail
 */
public class UpdPersonalFileDetailPresenter implements UpdPersonalFileDetailContract.UpdPersonalFileDetailPresenter {
  
  private UpdPersonalFileDetailContract.UpdPersonalFileDetailView mView;
  private MainService mainService;
  
  public UpdPersonalFileDetailPresenter(UpdPersonalFileDetailContract.UpdPersonalFileDetailView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }

  @Override
  public void checkUserinfo(String usid,String idcard,String code) {
    // The three strings are forwarded unchanged in the order received; no format checks are done
    // here.
    mainService.checkUserinfo(usid, idcard, code, new ComResultListener<BaseBean>(mView) {
      @Override
      public void success(BaseBean baseBean) {
        if (null != baseBean) {
          mView.checkUserinfoSuccess(baseBean);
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
  public void getUserInfoDetail(String usid) {
    mainService.getUserInfoDetail(usid, new ComResultListener<UpdPersonalFileDetailModel>(mView) {
      @Override
      public void success(UpdPersonalFileDetailModel updPersonalFileDetailModel) {
        if (null != updPersonalFileDetailModel) {
          // A null model is dropped without a callback, so the view keeps whatever it last showed.
          mView.getUserInfoDetailSuccess(updPersonalFileDetailModel);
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
