/*
 * Drives one screen through five independent requests to MainService: one loads a user's
 * RuzhiDanganModel, one submits a RuzhiDanganAddModel, and three load the education, nation and
 * ZhengzhimianmaoModel option lists. Each request has its own ComResultListener built on the same
 * view. The calls share no state, so they can be made in any order and each reply is handled on
 * its own. Every error path runs the base listener handling and then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.EducationModel;
import com.obvotra.jsyapp.bean.NationModel;
import com.obvotra.jsyapp.bean.RuzhiDanganAddModel;
import com.obvotra.jsyapp.bean.RuzhiDanganModel;
import com.obvotra.jsyapp.bean.ZhengzhimianmaoModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.RuzhiDanganPersonContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class RuzhiDanganPersonPresenter implements RuzhiDanganPersonContract.RuzhiDanganPersonPresenter {
    private RuzhiDanganPersonContract.RuzhiDanganPersonView mView;
    private MainService mainService;
    public RuzhiDanganPersonPresenter(RuzhiDanganPersonContract.RuzhiDanganPersonView view){
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getuserdangan(String companyId, String userId) {

        // Loads the stored record for a user within a company; a non-null model goes to
        // getuserdanganSuccess.
        mainService.getuserdangan(companyId, userId, new ComResultListener<RuzhiDanganModel>(mView) {
            @Override
            public void success(RuzhiDanganModel daiDaLiuModel) {
                if (daiDaLiuModel != null){
                    mView.getuserdanganSuccess(daiDaLiuModel);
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
    public void userupdangan(RuzhiDanganAddModel userdangan) {

        mainService.userupdangan(userdangan, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean entity) {
                // After a submit the view is first told of success and then shown the BaseBean's
                // own message, so the toast text comes from the reply rather than a fixed string;
                // a null reply shows nothing.
                if (entity != null){
                    mView.userupdanganSuccess(entity);
                    mView.showToast(entity.getMsg());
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
    public void getXueLi() {

        // getXueLi maps to MainService.getEducationList, so the view-facing name and the service
        // name differ for the same request.
        mainService.getEducationList(new ComResultListener<EducationModel>(mView) {
            @Override
            public void success(EducationModel daiDaLiuModel) {
                if (daiDaLiuModel != null){
                    mView.getXueLiSuccess(daiDaLiuModel);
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
    public void getNation() {

        mainService.getNationList(new ComResultListener<NationModel>(mView) {
            @Override
            public void success(NationModel daiDaLiuModel) {
                if (daiDaLiuModel != null){
                    mView.getNationSuccess(daiDaLiuModel);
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

        // getZzmm calls getZlkZzmm and delivers a ZhengzhimianmaoModel; like the other two option
        // lists it takes no parameters.
        mainService.getZlkZzmm(new ComResultListener<ZhengzhimianmaoModel>(mView) {
            @Override
            public void success(ZhengzhimianmaoModel daiDaLiuModel) {
                if (daiDaLiuModel != null){
                    mView.getZzmmSuccess(daiDaLiuModel);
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
