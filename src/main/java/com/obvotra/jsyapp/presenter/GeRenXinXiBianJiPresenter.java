/*
 * Drives one view through three network calls: saving an edited PostUpdatergxxByidModel, loading
 * the education list, and loading the Zzmm list. Each call gives MainService an anonymous
 * ComResultListener bound to the same view. Success callbacks act only on a non-null body. Error
 * callbacks defer to the base listener and then hide progress. The view and the service are fixed
 * in the constructor and shared by all three requests.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.EducationModel;
import com.obvotra.jsyapp.bean.PostUpdatergxxByidModel;
import com.obvotra.jsyapp.bean.ZhengzhimianmaoModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.GeRenXinXiBianJiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class GeRenXinXiBianJiPresenter implements GeRenXinXiBianJiContract.GeRenXinXiBianJiPresenter {

    private GeRenXinXiBianJiContract.GeRenXinXiBianJiView mView;
    private MainService mainService;

    public GeRenXinXiBianJiPresenter(GeRenXinXiBianJiContract.GeRenXinXiBianJiView view){
        this.mView = view;
        // The service gets the view as well as the listeners, so it is built once here and reused
        // by every request of this presenter.
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void updatergxxByid(PostUpdatergxxByidModel postUpdatergxxByidModel) {
        mainService.updatergxxByid(postUpdatergxxByidModel, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                // A null body does nothing at all: no result is set, no toast is shown and the
                // screen stays open.
                if (baseBean != null){
                    // The result code is set before closeActivity so that it is already in place
                    // for the calling screen when this one closes.
                    mView.getTargetActivity().setResult(Constants.GE_REN_XINXI_BIANJI);
                    mView.showToast(baseBean.getMsg());
                    mView.closeActivity();
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling runs first and shows the server message, then the progress
                // indicator is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }

        });
    }

    @Override
    public void getXueLi() {

        // Only a non-null EducationModel reaches getXueLiSuccess. This presenter itself calls
        // hideProgress only on the error path.
        mainService.getEducationList(new ComResultListener<EducationModel>(mView) {
            @Override
            public void success(EducationModel educationModel) {
                if (educationModel != null){
                    mView.getXueLiSuccess(educationModel);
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
    public void getZzmm() {
        // Works like getXueLi, but with the Zzmm service call and the getZzmmSuccess callback.
        // Each load is independent, so the two may be issued in either order.
        mainService.getZlkZzmm(new ComResultListener<ZhengzhimianmaoModel>(mView) {
            @Override
            public void success(ZhengzhimianmaoModel zhengzhimianmaoModel) {
                if (zhengzhimianmaoModel != null){
                    mView.getZzmmSuccess(zhengzhimianmaoModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
