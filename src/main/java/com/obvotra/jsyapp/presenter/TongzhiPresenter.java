/*
 * Serves one screen with four independent requests through one MainService built from the view: a
 * paged message list, all unread counts for an id, GetNtoY for a user, and postUpdataMsg for a
 * usid and a notid. Each request wraps its result in a ComResultListener bound to the view and
 * forwards only non-null models to a matching view method. On error, each runs base handling and
 * then hides progress. No state is kept between calls, so refreshing counts after updating a
 * message, if wanted, is the view's job.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TongzhiModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.TongzhiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Tongzhi
 */
public class TongzhiPresenter implements TongzhiContract.TongzhiPresenter {
  
  private TongzhiContract.TongzhiView mView;
  private MainService mainService;
  
  public TongzhiPresenter(TongzhiContract.TongzhiView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }


  @Override
  public void getMessageList(String id,String page,String pagesize) {
    // Page and pagesize are strings passed through untouched, so the service decides how to treat
    // values such as "0" or an empty string.
    mainService.getMessageList(id, page, pagesize, new ComResultListener<TongzhiModel>(mView) {
      @Override
      public void success(TongzhiModel tongzhiModel) {
        if (null != tongzhiModel) {
          mView.getMessageListSuccess(tongzhiModel);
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
  public void GetAllUnreadCounts(String id) {
    mainService.GetAllUnreadCounts(id, new ComResultListener<TongzhiweiduModel>(mView) {
      @Override
      public void success(TongzhiweiduModel tongzhiweiduModel) {
        if (null != tongzhiweiduModel) {
          mView.GetAllUnreadCountsSuccess(tongzhiweiduModel);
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
  public void GetNtoY(String uid) {
    // The contract method is GetNtoY but the service method is getNtoY; the result goes to
    // GetNtoYSuccess.
    mainService.getNtoY(uid, new ComResultListener<BaseBean>(mView) {
      @Override
      public void success(BaseBean baseBean) {
        if (null != baseBean) {
          mView.GetNtoYSuccess(baseBean);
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
   * On error this call hides progress after the toast from super.error, like the other calls in
   * this presenter.
   */
  @Override
  public void postUpdataMsg(String usid,String notid) {
    mainService.postUpdataMsg(usid, notid, new ComResultListener<BaseBean>(mView) {
      @Override
      public void success(BaseBean baseBean) {
        if (null != baseBean) {
          mView.UpdataMsgSuccess(baseBean);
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
