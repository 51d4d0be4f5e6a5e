/*
 * Feeds the workbench home screen through MainService: it loads the home list, the recommended
 * workbench, the unread notice counts and a MyQiYeBean list, and it sends a code with a station id
 * and token for verification. Each method passes a view-bound listener. For the four loaders, a
 * non-null result reaches the matching view success method, and an error runs base listener
 * handling and then hides progress. The code check differs: its reply message goes to the view's
 * showToast, and its error handler only runs base handling. The requests share just the view and
 * the service and may be issued in any order.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.GZTModel;
import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.bean.XztjgztModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.GZTContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class GZTPresenter  implements GZTContract.GZTPresenter{

    private GZTContract.GZTView mView;
    private MainService mainService;

    public GZTPresenter(GZTContract.GZTView gztView){
        mView=gztView;
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }

    /**
     * 首页列表
     * @param token
     */
    @Override
    public void postappHomeList(String token) {
        // The token is forwarded unchecked; a null model gives no callback.
        mainService.postappHomeList(token, new ComResultListener<GZTModel>(mView) {
            @Override
            public void success(GZTModel gzTModel) {
                if (gzTModel != null) {
                    mView.appHomeListSuccess(gzTModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    /**
     * 系统推荐工作台
     * @param token
     * @param stationtoken
     */
    @Override
    public void Postxztj(String token, String stationtoken) {
        // Two tokens are sent, the user token first and the station token second; both are
        // Strings, so swapping them still compiles.
        mainService.Postxztj(token, stationtoken, new ComResultListener<XztjgztModel>(mView) {
            @Override
            public void success(XztjgztModel xztjgztModel) {
                if (xztjgztModel != null) {
                    mView.PostxztjSuccess(xztjgztModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    /**
     * 获取通知未读数
     * @param token
     */
    @Override
    public void GetAllUnreadCounts(String token) {
        // A null count model is dropped without any view call.
        mainService.GetAllUnreadCounts(token, new ComResultListener<TongzhiweiduModel>(mView) {
            @Override
            public void success(TongzhiweiduModel tongzhiweiduModel) {
                if (tongzhiweiduModel != null) {
                    mView.GetAllUnreadCountsSuccess(tongzhiweiduModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void jsygeucoglist(String token) {
        mainService.jsygeucoglist(token, new ComResultListener<MyQiYeBean>(mView) {
            @Override
            public void success(MyQiYeBean myQiYeBean) {
                if (myQiYeBean!=null){
                    mView.jsygeucoglistSuccess(myQiYeBean);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
    /**
     * 核销验证
     */
    @Override
    public void hfwcheckhexiaoma(String code, String stationId, String token) {
        // On success only the reply message is shown through showToast; no view success method is
        // called for this request, and a null reply shows nothing.
        mainService.hfwcheckhexiaoma(code, stationId, token, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if(baseBean!=null){
                    mView.showToast(baseBean.getMsg());
                }
            }
            @Override
            public void error(int code, String msg) {
                // Inside this handler, code is the int error code, which shadows the method's
                // String code parameter; unlike the other handlers in this class, hideProgress is
                // not called.
                super.error(code, msg);
            }
        });
    }
}
