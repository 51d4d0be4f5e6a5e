/*
 * Backs a view with two calls keyed by houseid. recruitdetail returns a RecruitDetailModel, and
 * recruitdel sends houseid with a del value and returns a BaseBean. Each call gets a new
 * ComResultListener bound to the view. A non-null result goes to the matching success method. An
 * error runs the base handling and then hides progress. The two calls share only mView and
 * mainService.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RecruitDetailModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwRecruitDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwRecruitDetailPresenter implements HfwRecruitDetailContract.HfwRecruitDetailPresenter {
    private HfwRecruitDetailContract.HfwRecruitDetailView mView;
    private MainService mainService;

    public HfwRecruitDetailPresenter(HfwRecruitDetailContract.HfwRecruitDetailView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void recruitDetail(String houseid) {
        mainService.recruitdetail(houseid, new ComResultListener<RecruitDetailModel>(mView) {
            @Override
            public void success(RecruitDetailModel bean) {
                // A null bean is ignored here, so the view gets neither the success callback nor
                // hideProgress for it.
                if (bean != null) {
                    mView.recruitDetailSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void recruitdel(String houseid, String del) {
        mainService.recruitdel(houseid, del, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.recruitdelSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                // Same error path as recruitDetail: the base handler runs and shows errMsg as a
                // toast, then progress is hidden.
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }


    @Override
    public void start() {

    }
}
