/*
 * Searches by user id and name through MainService.postsearchOrganStaff and forwards a non-null
 * TongxunluSearchModel to postsearchOrganStaffSuccess on the view. The name is passed as given, so
 * any trimming or empty-query handling belongs to the caller or the service.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.TongxunluSearchModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.TongxunluSearchContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * TongxunluSearch
 */
public class TongxunluSearchPresenter implements TongxunluSearchContract.TongxunluSearchPresenter {
  
  private TongxunluSearchContract.TongxunluSearchView mView;
  private MainService mainService;
  
  public TongxunluSearchPresenter(TongxunluSearchContract.TongxunluSearchView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }

  @Override
  public void postsearchOrganStaff(String uid,String name) {
    mainService.postsearchOrganStaff(uid, name, new ComResultListener<TongxunluSearchModel>(mView) {
      @Override
      public void success(TongxunluSearchModel tongxunluSearchModel) {
        // Only a non-null model reaches the view; a null one produces no view call at all.
        if (null != tongxunluSearchModel) {
          mView.postsearchOrganStaffSuccess(tongxunluSearchModel);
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
