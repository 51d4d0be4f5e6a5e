/*
 * Offers two independent MainService requests: fetching a TokenModel, and adding an entry with a
 * description, module id, attachment name and attachment value. The presenter does not chain them.
 * getToken only hands its result to the view, and addXdth takes its attachment values as
 * arguments, so any ordering between the two is up to the view. Non-null replies go to the
 * matching success callback, and errors end with hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XindetihuiscContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XindetihuiscPresenter implements XindetihuiscContract.XindetihuiscPresenter {
    private XindetihuiscContract.XindetihuiscView mView;
    private MainService mainService;

    public XindetihuiscPresenter(XindetihuiscContract.XindetihuiscView xindetihuiscView) {
        mView = xindetihuiscView;
        mainService = new MainService(xindetihuiscView);
    }

    @Override
    public void start() {

    }

    /**
     * Takes no arguments, and the result is not stored here; the view receives it through
     * getTokenSuccess and must keep it itself.
     */
    @Override
    public void getToken() {
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel xindetihuiscModel) {
                // A null token yields no callback, so the view cannot tell it apart from a reply
                // that never arrives.
                if(xindetihuiscModel != null){
                    mView.getTokenSuccess(xindetihuiscModel);
                }
            }

            // Error path: the base listener's handling runs, then hideProgress.
            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void addXdth(String votesDesc, String moduleId, String attachmentName,String qiniuAttachment) {
        // The four strings are forwarded in order. Nothing here checks that the attachment fields
        // are set.
        mainService.addXdth(votesDesc, moduleId, attachmentName,qiniuAttachment,new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean xindetihuiscModel) {
                if(xindetihuiscModel != null){
                    mView.addXdthSuccess(xindetihuiscModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // super.error runs first and calls showToast, then hideProgress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
