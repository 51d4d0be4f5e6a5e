/*
 * Turns two view requests into service calls: a paged message list and the unread-count totals,
 * each answered through a ComResultListener built around the same view. The MainService is created
 * once per presenter with the view and reused for every request. Results reach the view only on
 * success with a non-null model; on error the base listener handling runs, then progress is
 * hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.MsgModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.NoDuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class NoDuPresenter implements NoDuContract.NoDuPresenter {

    private NoDuContract.NoDuView mView;
    private MainService mainService;

    public NoDuPresenter(NoDuContract.NoDuView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void postNoduMsg(String token, String currentpage) {
        mainService.postNoduMsg(token, currentpage, new ComResultListener<MsgModel>(mView) {
            @Override
            public void success(MsgModel baseBean) {
                // A null model gets no view call here, so the view hears nothing from this
                // presenter in that case.
                if (baseBean != null) {
                    mView.NoDuListSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // The base listener's handling runs first and toasts the message. Only then is
                // progress hidden.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void GetAllUnreadCounts(String token) {
        // Takes only the token; no page argument is sent, and the counts arrive together in one
        // model.
        mainService.GetAllUnreadCounts(token, new ComResultListener<TongzhiweiduModel>(mView) {
            @Override
            public void success(TongzhiweiduModel shouyeModel) {
                if (shouyeModel != null) {
                    mView.GetAllUnreadCountsSuccess(shouyeModel);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }
}
