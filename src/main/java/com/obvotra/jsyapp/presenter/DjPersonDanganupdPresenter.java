/*
 * Backs the screen that edits a person's record. updatedyusermsg submits an edited DataBean, and
 * two parameterless requests load the education and nation option lists. Each call hands
 * MainService a listener bound to the view. A non-null result is passed to the matching view
 * success method, and an error runs base listener handling before hiding progress. The three
 * requests share only the view and the service, so the lists can be loaded in any order and
 * independently of the update.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.DjPersonDanganDetailModel;
import com.obvotra.jsyapp.bean.EducationModel;
import com.obvotra.jsyapp.bean.NationModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.DjPersonDanganupdContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * 党建员 - 修改个人信息
 */
public class DjPersonDanganupdPresenter implements DjPersonDanganupdContract.DjPersonDanganupdPresenter{
    private DjPersonDanganupdContract.DjPersonDanganupdView mView;
    private MainService mainService;

    public DjPersonDanganupdPresenter(DjPersonDanganupdContract.DjPersonDanganupdView view) {
        this.mView = view;
        mainService = new MainService(mView);
    }
    @Override
    public void start() {

    }


    @Override
    public void updatedyusermsg(DjPersonDanganDetailModel.DataBean dataBean) {
        // The update takes DjPersonDanganDetailModel.DataBean, the nested type of the detail
        // model, and forwards it as is; a null BaseBean reply gets no callback.
        mainService.updatedyusermsg(dataBean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.updatedyusermsgSuccess(baseBean);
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
    public void getEducationList() {
        // No token or id is sent for the option lists; a null model is dropped without hiding
        // progress.
        mainService.getEducationList(new ComResultListener<EducationModel>(mView) {
            @Override
            public void success(EducationModel educationModel) {
                if (educationModel != null) {
                    mView.getEducationListSuccess(educationModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, showing the message, then progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getNationList() {
        mainService.getNationList(new ComResultListener<NationModel>(mView) {
            @Override
            public void success(NationModel nationModel) {
                if (nationModel != null) {
                    mView.getNationListSuccess(nationModel);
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
