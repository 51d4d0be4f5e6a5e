/*
 * Fetches the contract list for a token through MainService and hands a non-null
 * ZlkHeTongListModel to getZlkHeTongListSuccess. Only the token is sent, so this request involves
 * no paging. The service is created once from the view. On error the base listener runs before
 * progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZlkHeTongListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.PersonnelContractContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PersonnelContractPresenter implements PersonnelContractContract.PersonnelContractPresenter {

    private PersonnelContractContract.PersonnelContractView mView;
    private MainService mainService;

    public PersonnelContractPresenter(PersonnelContractContract.PersonnelContractView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getZlkHeTongList(String token) {
        mainService.getZlkHeTongList(token, new ComResultListener<ZlkHeTongListModel>(mView) {
            @Override
            public void success(ZlkHeTongListModel zlkHeTongListModel) {
                // A null list model leaves the view without a callback from this presenter.
                if (zlkHeTongListModel != null) {
                    mView.getZlkHeTongListSuccess(zlkHeTongListModel);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // Base handling, which toasts the message, runs before hiding progress.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
