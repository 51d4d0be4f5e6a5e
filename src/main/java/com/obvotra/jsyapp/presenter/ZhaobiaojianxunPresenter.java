/*
 * Loads a page of ZhaobiaojianxunModel for a classify value through MainService and passes a
 * non-null result to PostgetarticlelistSuccess; errors run base handling and then hideProgress.
 * The constructor builds both a MainServiceQy and a MainService from the same view, and
 * Postgetarticlelist goes through the MainService.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZhaobiaojianxunModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.ZhaobiaojianxunContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ZhaobiaojianxunPresenter implements ZhaobiaojianxunContract.ZhaobiaojianxunPresenter {
    private ZhaobiaojianxunContract.ZhaobiaojianxunView mView;
    private MainServiceQy mainServiceQy;
    private MainService mainService;
    public ZhaobiaojianxunPresenter(ZhaobiaojianxunContract.ZhaobiaojianxunView view) {
        this.mView = view;
        this.mainServiceQy = new MainServiceQy(view);
        this.mainService = new MainService(view);
    }

    @Override
    public void Postgetarticlelist(String classify, String page) {
        // classify and page are forwarded as strings with no parsing or check here.
        mainService.Postgetarticlelist(classify, page, new ComResultListener<ZhaobiaojianxunModel>(mView) {
            @Override
            public void success(ZhaobiaojianxunModel bean) {
                // A null model results in no view call.
                if (bean != null) {
                    mView.PostgetarticlelistSuccess(bean);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling first, showing msg, then progress is hidden.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
