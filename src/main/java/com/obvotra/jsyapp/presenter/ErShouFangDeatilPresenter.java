/*
 * Loads a detail record by id and deletes content through MainService, reporting to the view. Each
 * success handler passes a non-null result to its callback and makes no call for null. Each error
 * handler runs base listener logic first, then hides progress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ErShouFangdetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ErShouFangDeatilContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ErShouFangDeatilPresenter implements ErShouFangDeatilContract.ErShouFangDeatilPresenter {
    private ErShouFangDeatilContract.ErShouFangDeatilView mView;
    private MainService mainService;

    public ErShouFangDeatilPresenter(ErShouFangDeatilContract.ErShouFangDeatilView mView) {
        this.mView = mView;
        // One service serves both requests.
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getershoufangdetail(String id) {
        // id is passed through unchecked.
        mainService.getershoufangdetail(id, new ComResultListener<ErShouFangdetailModel>(mView) {
            @Override
            public void success(ErShouFangdetailModel erShouFangdetailModel) {
                if (erShouFangdetailModel != null) {
                    mView.getershoufangdetailSuccess(erShouFangdetailModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                // The base error handling runs first and shows the server message. After that,
                // progress is hidden.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void jsy_delcontentmsg(String organ_id, String del_id, String type) {
        // This delete request matches the one in ErShouCheDeatilPresenter; only the view it
        // reports to differs.
        mainService.jsy_delcontentmsg(organ_id, del_id, type, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.jsy_delcontentmsgSuccess(baseBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                // Base handling first, then hideProgress.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
