/*
 * Loads and deletes JiaRen records through MainService for one view. Each call forwards a non-null
 * body to its own callback, and errors run the base listener handling before progress is hidden.
 * The structure mirrors GongZuoJingLiPresenter.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiaRenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiaRenContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiaRenPresenter implements JiaRenContract.JiaRenPresenter {

    private JiaRenContract.JiaRenView mView;
    private MainService mainService;

    public JiaRenPresenter(JiaRenContract.JiaRenView view) {
        this.mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void findJiaRen(String memberId) {
        // memberId picks whose records are loaded, and the JiaRenModel is passed to the view
        // unchanged.
        mainService.findJiaRen(memberId, new ComResultListener<JiaRenModel>(mView) {
            @Override
            public void success(JiaRenModel jiaRenModel) {
                if (jiaRenModel != null){
                    mView.JiaRenSuccess(jiaRenModel);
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
    public void delJiaRen(String id) {
        // A delete takes a record id rather than a memberId. The list is not reloaded here after
        // DelJiaRenSuccess, so it changes only when findJiaRen is called again.
        mainService.delJiaRen(id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null){
                    mView.DelJiaRenSuccess(baseBean);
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
