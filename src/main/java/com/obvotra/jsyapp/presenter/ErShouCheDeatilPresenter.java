/*
 * Loads one detail record by id and deletes content, both through MainService with listeners bound
 * to the view. Non-null results go to the view's success callbacks; a null result leads to no view
 * call, not even hideProgress. Errors run the base listener handling before progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ErShouCheDeatilModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ErShouCheDeatilContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ErShouCheDeatilPresenter implements ErShouCheDeatilContract.ErShouCheDeatilPresenter {
    private ErShouCheDeatilContract.ErShouCheDeatilView mView;
    private MainService mainService;

    public ErShouCheDeatilPresenter(ErShouCheDeatilContract.ErShouCheDeatilView mView) {
        this.mView = mView;
        // Shared by both requests.
        this.mainService = new MainService(mView);
    }


    @Override
    public void start() {

    }

    @Override
    public void getsecondcardetail(String id) {
        mainService.getsecondcardetail(id, new ComResultListener<ErShouCheDeatilModel>(mView) {
            @Override
            public void success(ErShouCheDeatilModel erShouCheDeatilModel) {
                if (erShouCheDeatilModel != null) {
                    mView.getsecondcardetailSuccess(erShouCheDeatilModel);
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
        // organ_id, del_id and type are passed through unchanged; the view gets the raw BaseBean
        // to read the outcome.
        mainService.jsy_delcontentmsg(organ_id, del_id, type, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.jsy_delcontentmsgSuccess(baseBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                // Same order as the detail request.
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
