/*
 * Forwards two requests from its view to MainService: one that sends a state and noagress_mark for
 * the given user_id and id, and one that fetches a TokenModel. Each uses a fresh ComResultListener
 * tied to the view. A non-null result goes to the matching view callback, and on error the
 * listener's base handling runs before progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JuJueShouHouContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Answers an after-sales request (agree or refuse) and fetches the upload token for its pictures.
 */
public class JuJueShouHouPresenter implements JuJueShouHouContract.JuJueShouHouPresenter {
    private JuJueShouHouContract.JuJueShouHouView mView;
    private MainService mainService;

    public JuJueShouHouPresenter(JuJueShouHouContract.JuJueShouHouView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void hfwogdoshouhoudan(String user_id, String id, String state, String noagress_mark) {
        // All four strings go to the service unchanged; this presenter neither checks nor converts
        // state or noagress_mark.
        mainService.hfwogdoshouhoudan(user_id, id, state, noagress_mark, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.hfwogdoshouhoudanSuccess(baseBean);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void huaifuwanggetToken() {
        mainService.huaifuwanggetToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel tokenModel) {
                // A null token is ignored, and the view receives no callback.
                if (tokenModel != null) {
                    mView.huaifuwanggetTokenSuccess(tokenModel);
                }
            }

            @Override
            public void error(int error, String msg) {
                super.error(error, msg);
                mView.hideProgress();
            }
        });
    }
}
